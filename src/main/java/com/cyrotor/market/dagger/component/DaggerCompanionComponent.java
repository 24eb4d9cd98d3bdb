/*
 * Wires the companion object graph. Builder requires CompanionModule and AppComponent and falls
 * back to a new ApiModule when none is set. initialize() then turns these inputs into provider
 * fields in dependency order and finally builds the members injector that inject() runs on a
 * CompanionPresenter. SettingsManager, Context, IStorage and Gson come from AppComponent through
 * forwarding factories that ask on every get() and reject null. WeatherApi, WearableAPIHelper,
 * FitHandler and WearBridge are wrapped in ScopedProvider, so each is built at most once per
 * component. WeatherWorker, Postman, AssetsStorageManager and MobileLocationHandler are not
 * wrapped, so none of them is cached here.
 */
package com.cyrotor.market.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.core.companion.CompanionPresenter;
import com.cyrotor.market.core.companion.CompanionPresenter_MembersInjector;
import com.cyrotor.market.core.companion.WearBridge;
import com.cyrotor.market.core.companion.WearableAPIHelper;
import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.api.WeatherApi;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.dagger.ApiModule;
import com.cyrotor.market.dagger.ApiModule_ProvideAssetsStorageManagerFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideWeatherApiFactory;
import com.cyrotor.market.dagger.CompanionModule;
import com.cyrotor.market.dagger.CompanionModule_ProvideFitHandlerFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideMobileLocationHandlerFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvidePostmanFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideWearBridgeFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideWearableAPIHelperFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideWeatherHandlerFactory;
import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements CompanionComponent: builds the WearBridge subgraph once per component from the
 * AppComponent values, ApiModule and CompanionModule, and injects it into CompanionPresenter.
 */
public final class DaggerCompanionComponent implements CompanionComponent {
  /**
   * Forwards to AppComponent; DaggerAppComponent in turn asks GlobalComponent, so no layer caches
   * the SettingsManager.
   */
  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<Context> contextProvider;

  private Provider<IStorage> iStorageProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Scoped, so there is one WeatherApi per component, built with the Gson that AppComponent
   * returns on the first get().
   */
  private Provider<WeatherApi> provideWeatherApiProvider;

  /**
   * Unscoped, so any WeatherWorker made here gets its WeatherApi from the scoped provider above.
   */
  private Provider<WeatherWorker> provideWeatherHandlerProvider;

  private Provider<WearableAPIHelper> provideWearableAPIHelperProvider;

  /**
   * Unscoped: each get() calls CompanionModule.providePostman again, passing the scoped
   * WearableAPIHelper.
   */
  private Provider<Postman> providePostmanProvider;

  private Provider<AssetsStorageManager> provideAssetsStorageManagerProvider;

  /**
   * Unscoped: each get() reads a fresh Context and SettingsManager and calls the module again.
   */
  private Provider<MobileLocationHandler> provideMobileLocationHandlerProvider;

  /**
   * Scoped, so there is one FitHandler per component even though its factory calls the module on
   * every get().
   */
  private Provider<FitHandler> provideFitHandlerProvider;

  /**
   * Scoped: the WearBridge is built at most once per component, on the first get(), by a factory
   * that takes CompanionModule and seven providers.
   */
  private Provider<WearBridge> provideWearBridgeProvider;

  private MembersInjector<CompanionPresenter> companionPresenterMembersInjector;

  private DaggerCompanionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is assigned before any factory that takes it, because
   * create() is handed the field's current value; moving gsonProvider below
   * provideWeatherApiProvider, for example, would give that factory null.
   */
  private void initialize(final Builder builder) {
    // Each forwarder copies builder.appComponent when it is created and calls it on every get(),
    // turning a null answer into a NullPointerException; the next three forwarders work the same
    // way.
    this.settingsManagerProvider =
        new Factory<SettingsManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SettingsManager get() {
            SettingsManager provided = appComponent.settingsManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            Context provided = appComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.iStorageProvider =
        new Factory<IStorage>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public IStorage get() {
            IStorage provided = appComponent.iStorage();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Gson get() {
            Gson provided = appComponent.gson();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Needs gsonProvider, which is assigned just above.
    this.provideWeatherApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideWeatherApiFactory.create(builder.apiModule, gsonProvider));

    this.provideWeatherHandlerProvider =
        CompanionModule_ProvideWeatherHandlerFactory.create(
            builder.companionModule, settingsManagerProvider, provideWeatherApiProvider);

    // Scoped because Postman takes this provider; every Postman made here then shares one helper.
    this.provideWearableAPIHelperProvider =
        ScopedProvider.create(
            CompanionModule_ProvideWearableAPIHelperFactory.create(builder.companionModule));

    this.providePostmanProvider =
        CompanionModule_ProvidePostmanFactory.create(
            builder.companionModule, settingsManagerProvider, provideWearableAPIHelperProvider);

    this.provideAssetsStorageManagerProvider =
        ApiModule_ProvideAssetsStorageManagerFactory.create(
            builder.apiModule, iStorageProvider, gsonProvider);

    this.provideMobileLocationHandlerProvider =
        CompanionModule_ProvideMobileLocationHandlerFactory.create(
            builder.companionModule, contextProvider, settingsManagerProvider);

    // The ScopedProvider makes the FitHandler a single instance for this component, so the one the
    // WearBridge receives is the same for the component's lifetime.
    this.provideFitHandlerProvider =
        ScopedProvider.create(
            CompanionModule_ProvideFitHandlerFactory.create(
                builder.companionModule, settingsManagerProvider));

    // WearBridge depends on every other provider except the WeatherApi, which it reaches only
    // through the weather handler, so it must come after all of them.
    this.provideWearBridgeProvider =
        ScopedProvider.create(
            CompanionModule_ProvideWearBridgeFactory.create(
                builder.companionModule,
                provideWeatherHandlerProvider,
                settingsManagerProvider,
                providePostmanProvider,
                contextProvider,
                provideAssetsStorageManagerProvider,
                provideMobileLocationHandlerProvider,
                provideFitHandlerProvider));

    // Built last because it needs the finished WearBridge provider, which is the only thing the
    // injector is given.
    this.companionPresenterMembersInjector =
        CompanionPresenter_MembersInjector.create(provideWearBridgeProvider);
  }

  @Override
  public void inject(CompanionPresenter presenter) {
    // Supplies the presenter's members through the injector that holds only the scoped WearBridge
    // provider.
    companionPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * apiModule is optional, and build() fills in a default; companionModule and appComponent are
   * required.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private CompanionModule companionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A fresh ApiModule created here is stored in the builder, so a later build() on the same
     * builder reuses that ApiModule instead of making another one.
     */
    public CompanionComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (companionModule == null) {
        throw new IllegalStateException("companionModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerCompanionComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      // An explicit null throws at once instead of falling back to the default ApiModule.
      if (apiModule == null) {
        throw new NullPointerException("apiModule");
      }
      this.apiModule = apiModule;
      return this;
    }

    public Builder companionModule(CompanionModule companionModule) {
      if (companionModule == null) {
        throw new NullPointerException("companionModule");
      }
      this.companionModule = companionModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
