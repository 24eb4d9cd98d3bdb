/*
 * Builds the dependency graph for one activity and injects its presentation models, list cells and
 * config helper. The Builder collects three modules and a parent AppComponent, then the
 * constructor runs initialize once to wire every Provider and MembersInjector into fields. Nine
 * providers read values from the parent AppComponent. The rest come from ActivityModule, ApiModule
 * and CompanionModule, and eight of them are wrapped in ScopedProvider, so this component keeps
 * one instance of each. Each inject method hands its target to the matching injector, and the
 * parent-facing getters re-read the parent on every call.
 */
package com.cyrotor.market.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.WFApplication_MembersInjector;
import com.cyrotor.market.core.companion.WearBridge;
import com.cyrotor.market.core.companion.WearableAPIHelper;
import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.api.TimeZoneApi;
import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.core.remote.api.WeatherApi;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.FaceSpiceManager;
import com.cyrotor.market.core.remote.spice.asset.AssetCachingDelegate;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.dagger.ActivityModule;
import com.cyrotor.market.dagger.ActivityModule_ProvideActivityRouterFactory;
import com.cyrotor.market.dagger.ActivityModule_ProvideBaseActivityFactory;
import com.cyrotor.market.dagger.ActivityModule_ProvideFragmentCompassFactory;
import com.cyrotor.market.dagger.ApiModule;
import com.cyrotor.market.dagger.ApiModule_ProvideAssetCachingDelegateFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideAssetCachingSpiceManagerFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideAssetsStorageManagerFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideSpiceManagerFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideTimeZoneApiFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideWatchFaceApiFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideWeatherApiFactory;
import com.cyrotor.market.dagger.CompanionModule;
import com.cyrotor.market.dagger.CompanionModule_ProvideFitHandlerFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideMobileLocationHandlerFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvidePostmanFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideWearBridgeFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideWearableAPIHelperFactory;
import com.cyrotor.market.dagger.CompanionModule_ProvideWeatherHandlerFactory;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.adapter.cell.FaceCellBig;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.adapter.list.AbstractCell_MembersInjector;
import com.cyrotor.market.ui.navigation.ActivityRouter;
import com.cyrotor.market.ui.navigation.FragmentCompass;
import com.cyrotor.market.ui.pm.BasePresentation;
import com.cyrotor.market.ui.pm.BasePresentation_MembersInjector;
import com.cyrotor.market.ui.pm.BaseTutorialFragmentPM;
import com.cyrotor.market.ui.pm.CreditsFragmentPM;
import com.cyrotor.market.ui.pm.DevFacesFragmentPM;
import com.cyrotor.market.ui.pm.DevPreviewFragmentPM;
import com.cyrotor.market.ui.pm.FaceDetailsFragmentPM;
import com.cyrotor.market.ui.pm.FaceDetailsFragmentPM_MembersInjector;
import com.cyrotor.market.ui.pm.HomeFragmentPM;
import com.cyrotor.market.ui.pm.ImageSlidingFragmentPM;
import com.cyrotor.market.ui.pm.LaunchActivityPM;
import com.cyrotor.market.ui.pm.LoginActivityPM;
import com.cyrotor.market.ui.pm.LoginFragmentPM;
import com.cyrotor.market.ui.pm.MainActivityBillingPresenter;
import com.cyrotor.market.ui.pm.MainActivityBillingPresenter_MembersInjector;
import com.cyrotor.market.ui.pm.MainActivityPresenter;
import com.cyrotor.market.ui.pm.MainActivityPresenter_MembersInjector;
import com.cyrotor.market.ui.pm.NavigationDrawerPM;
import com.cyrotor.market.ui.pm.NavigationDrawerPM_MembersInjector;
import com.cyrotor.market.ui.pm.ReleaseFacesFragmentPM;
import com.cyrotor.market.ui.pm.SendFeedbackFragmentPM;
import com.cyrotor.market.ui.pm.SettingsActivityPM;
import com.cyrotor.market.ui.pm.SettingsFragmentPM;
import com.cyrotor.market.ui.pm.SettingsFragmentPM_MembersInjector;
import com.cyrotor.market.ui.pm.SlidingTutorialFragmentPM;
import com.cyrotor.market.ui.pm.TutorialActivityPM;
import com.cyrotor.market.ui.pm.UserAgreementFragmentPM;
import com.cyrotor.market.ui.pm.UserFacesFragmentPM;
import com.cyrotor.market.ui.pm.VideoSlidingFragmentPM;
import com.cyrotor.market.ui.utils.DefaultConfigManager;
import com.cyrotor.market.ui.utils.DefaultConfigManager_MembersInjector;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

/**
 * Holds all wiring in private fields set by initialize, so the graph is fixed once the constructor
 * returns and one instance must not be shared between activities that need their own BaseActivity.
 */
public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  /**
   * Reads Billing from the parent on each get and caches nothing here; billing() and the
   * WFApplication injector both use it.
   */
  private Provider<Billing> billingProvider;

  private MembersInjector<WFApplication> wFApplicationMembersInjector;

  private Provider<Checkout> checkoutProvider;

  private Provider<WFApplication> wfApplicationProvider;

  /**
   * Context comes from the parent component, not from the activity module, so handlers built from
   * it get whatever Context the parent exposes.
   */
  private Provider<Context> contextProvider;

  private Provider<IStorage> iStorageProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<SessionHolder> sessionHolderProvider;

  private Provider<MobileSettings> mobileSettingsProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Not scoped, so the module method runs on every get; FragmentCompass is cached above it, but
   * ActivityRouter is not.
   */
  private Provider<BaseActivity> provideBaseActivityProvider;

  private Provider<FragmentCompass> provideFragmentCompassProvider;

  private Provider<AssetsStorageManager> provideAssetsStorageManagerProvider;

  private Provider<TimeZoneApi> provideTimeZoneApiProvider;

  /**
   * Built with the same providers as abstractCellMembersInjector1. This one serves
   * inject(AbstractCell<Object>), and the other backs FaceCellBig through delegation.
   */
  private MembersInjector<AbstractCell<Object>> abstractCellMembersInjector;

  private MembersInjector<AbstractCell<FaceWrapper>> abstractCellMembersInjector1;

  private MembersInjector<FaceCellBig> faceCellBigMembersInjector;

  private Provider<WatchFaceApi> provideWatchFaceApiProvider;

  private Provider<WeatherApi> provideWeatherApiProvider;

  private Provider<WeatherWorker> provideWeatherHandlerProvider;

  private Provider<MobileLocationHandler> provideMobileLocationHandlerProvider;

  private Provider<FitHandler> provideFitHandlerProvider;

  private MembersInjector<DefaultConfigManager> defaultConfigManagerMembersInjector;

  private Provider<ActivityRouter> provideActivityRouterProvider;

  private Provider<FaceSpiceManager> provideSpiceManagerProvider;

  private Provider<AssetCachingSpiceManager> provideAssetCachingSpiceManagerProvider;

  /**
   * Start of the chain MainActivityPresenter, then MainActivityBillingPresenter; the billing
   * presenter's injector wraps the presenter's, which wraps this one.
   */
  private MembersInjector<BasePresentation<MainActivityBillingPresenter.View>> basePresentationMembersInjector;

  /**
   * Cached per component, so every MainActivityPresenter injected here gets the same WearBridge
   * even though its inputs Postman and WeatherWorker are unscoped.
   */
  private Provider<WearBridge> provideWearBridgeProvider;

  private Provider<WearableAPIHelper> provideWearableAPIHelperProvider;

  private Provider<Postman> providePostmanProvider;

  private MembersInjector<MainActivityPresenter> mainActivityPresenterMembersInjector;

  private Provider<AssetCachingDelegate> provideAssetCachingDelegateProvider;

  private MembersInjector<MainActivityBillingPresenter> mainActivityBillingPresenterMembersInjector;

  /**
   * The numbered BasePresentation injectors are built from the same seven providers and differ
   * only in their View type parameter. That gives each presentation model a correctly typed
   * injector to delegate to.
   */
  private MembersInjector<BasePresentation<CreditsFragmentPM.View>> basePresentationMembersInjector1;

  private MembersInjector<CreditsFragmentPM> creditsFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<LaunchActivityPM>>> basePresentationMembersInjector2;

  private MembersInjector<LaunchActivityPM> launchActivityPMMembersInjector;

  private MembersInjector<LoginActivityPM> loginActivityPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<NavigationDrawerPM>>> basePresentationMembersInjector3;

  private MembersInjector<NavigationDrawerPM> navigationDrawerPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<SettingsActivityPM>>> basePresentationMembersInjector4;

  private MembersInjector<SettingsActivityPM> settingsActivityPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<TutorialActivityPM>>> basePresentationMembersInjector5;

  private MembersInjector<TutorialActivityPM> tutorialActivityPMMembersInjector;

  private MembersInjector<BasePresentation<FaceDetailsFragmentPM.View>> basePresentationMembersInjector6;

  private MembersInjector<FaceDetailsFragmentPM> faceDetailsFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<HomeFragmentPM.View>> basePresentationMembersInjector7;

  private MembersInjector<HomeFragmentPM> homeFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<LoginFragmentPM>>> basePresentationMembersInjector8;

  private MembersInjector<LoginFragmentPM> loginFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<SettingsFragmentPM.View>> basePresentationMembersInjector9;

  private MembersInjector<SettingsFragmentPM> settingsFragmentPMMembersInjector;

  /**
   * Typed for UserFacesFragmentPM views, but the only injector that delegates to it is
   * userAgreementFragmentPMMembersInjector.
   */
  private MembersInjector<BasePresentation<BasePresentation.View<UserFacesFragmentPM>>> basePresentationMembersInjector10;

  private MembersInjector<UserAgreementFragmentPM> userAgreementFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<ReleaseFacesFragmentPM.View>> basePresentationMembersInjector11;

  private MembersInjector<UserFacesFragmentPM<ReleaseFacesFragmentPM.View>> userFacesFragmentPMMembersInjector;

  private MembersInjector<ReleaseFacesFragmentPM> releaseFacesFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<DevFacesFragmentPM.View>> basePresentationMembersInjector12;

  private MembersInjector<UserFacesFragmentPM<DevFacesFragmentPM.View>> userFacesFragmentPMMembersInjector1;

  private MembersInjector<DevFacesFragmentPM> devFacesFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<DevPreviewFragmentPM.View>> basePresentationMembersInjector13;

  private MembersInjector<DevPreviewFragmentPM> devPreviewFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<BaseTutorialFragmentPM>>> basePresentationMembersInjector14;

  private MembersInjector<BaseTutorialFragmentPM> baseTutorialFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<SlidingTutorialFragmentPM>>> basePresentationMembersInjector15;

  private MembersInjector<SlidingTutorialFragmentPM> slidingTutorialFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<ImageSlidingFragmentPM>>> basePresentationMembersInjector16;

  private MembersInjector<ImageSlidingFragmentPM> imageSlidingFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<BasePresentation.View<VideoSlidingFragmentPM>>> basePresentationMembersInjector17;

  private MembersInjector<VideoSlidingFragmentPM> videoSlidingFragmentPMMembersInjector;

  private MembersInjector<BasePresentation<SendFeedbackFragmentPM.View>> basePresentationMembersInjector18;

  private MembersInjector<SendFeedbackFragmentPM> sendFeedbackFragmentPMMembersInjector;

  /**
   * Private: instances come only from Builder.build, which has already checked or defaulted every
   * module and the parent.
   */
  private DaggerBaseActivityComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled; build() never passes null anyway.
    assert builder != null;
    initialize(builder);
  }

  /**
   * A new Builder starts with all four inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the current value of the provider fields it is
   * given. Any field used before it is assigned would be captured as null and would fail only when
   * that dependency is first requested. New bindings must therefore be added after everything they
   * depend on.
   */
  private void initialize(final Builder builder) {
    // Anonymous Factory that forwards to the parent component; the same pattern repeats for the
    // next eight parent-backed providers.
    this.billingProvider =
        new Factory<Billing>() {
          // Copies the parent reference when the factory is created, so the factory does not read
          // the builder again later.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Billing get() {
            // Called on every get, so any caching is up to the parent component.
            Billing provided = appComponent.billing();
            // A null from the parent becomes an immediate NullPointerException here instead of a
            // null field in an injected object; the same check guards the other eight
            // parent-backed factories.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // WFApplication has no injected supertype, so the supertype step is a no-op and only Billing
    // is supplied.
    this.wFApplicationMembersInjector =
        WFApplication_MembersInjector.create(
            MembersInjectors.noOp(), this.billingProvider);

    // Checkout is used only by the MainActivityBillingPresenter injector below, and it is exposed
    // again through checkout().
    this.checkoutProvider =
        new Factory<Checkout>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Checkout get() {
            Checkout provided = appComponent.checkout();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Feeds the WatchFaceApi factory below as well as the wfApplication() getter.
    this.wfApplicationProvider =
        new Factory<WFApplication>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public WFApplication get() {
            WFApplication provided = appComponent.wfApplication();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Used by the mobile location handler, Postman's WearBridge, the main presenter, face details
    // and the asset caching delegate.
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

    // Only input besides Gson to AssetsStorageManager.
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

    // Shared by WatchFaceApi and every BasePresentation injector.
    this.sessionHolderProvider =
        new Factory<SessionHolder>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SessionHolder get() {
            SessionHolder provided = appComponent.sessionHolder();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.mobileSettingsProvider =
        new Factory<MobileSettings>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public MobileSettings get() {
            MobileSettings provided = appComponent.mobileSettings();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Gson is passed to four bindings below: the assets storage manager and the time zone, watch
    // face and weather APIs.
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

    // Reads from the activity module given to the Builder, so the activity is fixed for the whole
    // component.
    this.provideBaseActivityProvider =
        ActivityModule_ProvideBaseActivityFactory.create(builder.activityModule);

    // Cached, so every cell and presentation model injected by this component shares one
    // FragmentCompass built from the first BaseActivity obtained.
    this.provideFragmentCompassProvider =
        ScopedProvider.create(
            ActivityModule_ProvideFragmentCompassFactory.create(
                builder.activityModule, provideBaseActivityProvider));

    // Unscoped: each injection that needs an AssetsStorageManager calls the module again with the
    // current IStorage and Gson.
    this.provideAssetsStorageManagerProvider =
        ApiModule_ProvideAssetsStorageManagerFactory.create(
            builder.apiModule, iStorageProvider, gsonProvider);

    // Cached after first use; the same TimeZoneApi reaches both AbstractCell injectors.
    this.provideTimeZoneApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideTimeZoneApiFactory.create(builder.apiModule, gsonProvider));

    // No-op supertype injector, so AbstractCell itself is the top of its injection chain; it gets
    // settings, the compass, mobile settings, the assets storage manager and the time zone API.
    this.abstractCellMembersInjector =
        AbstractCell_MembersInjector.create(
            MembersInjectors.noOp(),
            settingsManagerProvider,
            provideFragmentCompassProvider,
            mobileSettingsProvider,
            provideAssetsStorageManagerProvider,
            provideTimeZoneApiProvider);

    // Identical arguments to the line above and a different type parameter; it exists so
    // FaceCellBig can delegate to an AbstractCell<FaceWrapper> injector.
    this.abstractCellMembersInjector1 =
        AbstractCell_MembersInjector.create(
            MembersInjectors.noOp(),
            settingsManagerProvider,
            provideFragmentCompassProvider,
            mobileSettingsProvider,
            provideAssetsStorageManagerProvider,
            provideTimeZoneApiProvider);

    // FaceCellBig receives exactly the members the AbstractCell injector sets, with nothing extra
    // of its own.
    this.faceCellBigMembersInjector =
        MembersInjectors.<FaceCellBig>delegatingTo(abstractCellMembersInjector1);

    // Cached WatchFaceApi built from the application, session holder and Gson, shared by
    // DefaultConfigManager and every BasePresentation injector.
    this.provideWatchFaceApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideWatchFaceApiFactory.create(
                builder.apiModule, wfApplicationProvider, sessionHolderProvider, gsonProvider));

    // Cached and used only through the weather handler provider below.
    this.provideWeatherApiProvider =
        ScopedProvider.create(
            ApiModule_ProvideWeatherApiFactory.create(builder.apiModule, gsonProvider));

    // Unscoped, so the module is asked for a WeatherWorker on each request, using the cached
    // WeatherApi.
    this.provideWeatherHandlerProvider =
        CompanionModule_ProvideWeatherHandlerFactory.create(
            builder.companionModule, settingsManagerProvider, provideWeatherApiProvider);

    // Unscoped, like the weather handler; it is fed to DefaultConfigManager and WearBridge.
    this.provideMobileLocationHandlerProvider =
        CompanionModule_ProvideMobileLocationHandlerFactory.create(
            builder.companionModule, contextProvider, settingsManagerProvider);

    // Cached, so DefaultConfigManager, WearBridge and the billing presenter share one FitHandler.
    this.provideFitHandlerProvider =
        ScopedProvider.create(
            CompanionModule_ProvideFitHandlerFactory.create(
                builder.companionModule, settingsManagerProvider));

    // DefaultConfigManager gets settings, mobile settings, the watch face API and the weather,
    // location and fit handlers, with no supertype step.
    this.defaultConfigManagerMembersInjector =
        DefaultConfigManager_MembersInjector.create(
            settingsManagerProvider,
            mobileSettingsProvider,
            provideWatchFaceApiProvider,
            provideWeatherHandlerProvider,
            provideMobileLocationHandlerProvider,
            provideFitHandlerProvider);

    // Unscoped and built from the activity provider, so a fresh module call happens per injected
    // presentation model.
    this.provideActivityRouterProvider =
        ActivityModule_ProvideActivityRouterFactory.create(
            builder.activityModule, provideBaseActivityProvider);

    // Unscoped and takes no dependencies beyond the API module.
    this.provideSpiceManagerProvider =
        ApiModule_ProvideSpiceManagerFactory.create(builder.apiModule);

    // Cached, so one AssetCachingSpiceManager is shared by every presentation model and the asset
    // caching delegate.
    this.provideAssetCachingSpiceManagerProvider =
        ScopedProvider.create(
            ApiModule_ProvideAssetCachingSpiceManagerFactory.create(builder.apiModule));

    // Injects the seven members common to presentation models; it is the base of the main
    // presenter chain.
    this.basePresentationMembersInjector =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Cached and only consumed by Postman below.
    this.provideWearableAPIHelperProvider =
        ScopedProvider.create(
            CompanionModule_ProvideWearableAPIHelperFactory.create(builder.companionModule));

    // Unscoped Postman that combines the settings manager with the cached wearable helper.
    this.providePostmanProvider =
        CompanionModule_ProvidePostmanFactory.create(
            builder.companionModule, settingsManagerProvider, provideWearableAPIHelperProvider);

    // Cached, so the seven dependencies are drawn once for the first WearBridge and that instance
    // is reused by later injections in this component.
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

    // Layers the wear bridge, Postman, settings, weather handler and Context on top of the
    // BasePresentation members.
    this.mainActivityPresenterMembersInjector =
        MainActivityPresenter_MembersInjector.create(
            basePresentationMembersInjector,
            provideWearBridgeProvider,
            providePostmanProvider,
            settingsManagerProvider,
            provideWeatherHandlerProvider,
            contextProvider);

    // Unscoped delegate built from Context, the assets storage manager and the cached asset spice
    // manager.
    this.provideAssetCachingDelegateProvider =
        ApiModule_ProvideAssetCachingDelegateFactory.create(
            builder.apiModule,
            contextProvider,
            provideAssetsStorageManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Outermost link of the chain: it adds Checkout, the asset caching delegate and the fit
    // handler to what the main presenter injector sets.
    this.mainActivityBillingPresenterMembersInjector =
        MainActivityBillingPresenter_MembersInjector.create(
            mainActivityPresenterMembersInjector,
            checkoutProvider,
            provideAssetCachingDelegateProvider,
            provideFitHandlerProvider);

    this.basePresentationMembersInjector1 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // CreditsFragmentPM gets only the BasePresentation members.
    this.creditsFragmentPMMembersInjector =
        MembersInjectors.<CreditsFragmentPM>delegatingTo(basePresentationMembersInjector1);

    // Shared by two delegating injectors below: LaunchActivityPM and LoginActivityPM.
    this.basePresentationMembersInjector2 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.launchActivityPMMembersInjector =
        MembersInjectors.<LaunchActivityPM>delegatingTo(basePresentationMembersInjector2);

    // Reuses the launch activity's base injector; LoginActivityPM gets the same BasePresentation
    // members.
    this.loginActivityPMMembersInjector =
        MembersInjectors.<LoginActivityPM>delegatingTo(basePresentationMembersInjector2);

    this.basePresentationMembersInjector3 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Adds the settings manager to the BasePresentation members for the navigation drawer.
    this.navigationDrawerPMMembersInjector =
        NavigationDrawerPM_MembersInjector.create(
            basePresentationMembersInjector3, settingsManagerProvider);

    this.basePresentationMembersInjector4 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.settingsActivityPMMembersInjector =
        MembersInjectors.<SettingsActivityPM>delegatingTo(basePresentationMembersInjector4);

    this.basePresentationMembersInjector5 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.tutorialActivityPMMembersInjector =
        MembersInjectors.<TutorialActivityPM>delegatingTo(basePresentationMembersInjector5);

    this.basePresentationMembersInjector6 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Adds the settings manager, the assets storage manager and Context for the face details
    // screen.
    this.faceDetailsFragmentPMMembersInjector =
        FaceDetailsFragmentPM_MembersInjector.create(
            basePresentationMembersInjector6,
            settingsManagerProvider,
            provideAssetsStorageManagerProvider,
            contextProvider);

    this.basePresentationMembersInjector7 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.homeFragmentPMMembersInjector =
        MembersInjectors.<HomeFragmentPM>delegatingTo(basePresentationMembersInjector7);

    this.basePresentationMembersInjector8 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.loginFragmentPMMembersInjector =
        MembersInjectors.<LoginFragmentPM>delegatingTo(basePresentationMembersInjector8);

    this.basePresentationMembersInjector9 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Adds only the settings manager on top of the BasePresentation members.
    this.settingsFragmentPMMembersInjector =
        SettingsFragmentPM_MembersInjector.create(
            basePresentationMembersInjector9, settingsManagerProvider);

    this.basePresentationMembersInjector10 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Delegates to the injector typed for UserFacesFragmentPM views, and so receives the
    // BasePresentation members.
    this.userAgreementFragmentPMMembersInjector =
        MembersInjectors.<UserAgreementFragmentPM>delegatingTo(basePresentationMembersInjector10);

    this.basePresentationMembersInjector11 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Two-step delegation: UserFacesFragmentPM adds nothing over BasePresentation, and
    // ReleaseFacesFragmentPM adds nothing over UserFacesFragmentPM.
    this.userFacesFragmentPMMembersInjector =
        MembersInjectors.<UserFacesFragmentPM<ReleaseFacesFragmentPM.View>>delegatingTo(
            basePresentationMembersInjector11);

    this.releaseFacesFragmentPMMembersInjector =
        MembersInjectors.<ReleaseFacesFragmentPM>delegatingTo(userFacesFragmentPMMembersInjector);

    this.basePresentationMembersInjector12 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Same two-step delegation as the release list, typed for the dev faces view.
    this.userFacesFragmentPMMembersInjector1 =
        MembersInjectors.<UserFacesFragmentPM<DevFacesFragmentPM.View>>delegatingTo(
            basePresentationMembersInjector12);

    this.devFacesFragmentPMMembersInjector =
        MembersInjectors.<DevFacesFragmentPM>delegatingTo(userFacesFragmentPMMembersInjector1);

    this.basePresentationMembersInjector13 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.devPreviewFragmentPMMembersInjector =
        MembersInjectors.<DevPreviewFragmentPM>delegatingTo(basePresentationMembersInjector13);

    this.basePresentationMembersInjector14 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.baseTutorialFragmentPMMembersInjector =
        MembersInjectors.<BaseTutorialFragmentPM>delegatingTo(basePresentationMembersInjector14);

    this.basePresentationMembersInjector15 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.slidingTutorialFragmentPMMembersInjector =
        MembersInjectors.<SlidingTutorialFragmentPM>delegatingTo(basePresentationMembersInjector15);

    this.basePresentationMembersInjector16 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.imageSlidingFragmentPMMembersInjector =
        MembersInjectors.<ImageSlidingFragmentPM>delegatingTo(basePresentationMembersInjector16);

    this.basePresentationMembersInjector17 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    this.videoSlidingFragmentPMMembersInjector =
        MembersInjectors.<VideoSlidingFragmentPM>delegatingTo(basePresentationMembersInjector17);

    this.basePresentationMembersInjector18 =
        BasePresentation_MembersInjector.create(
            provideFragmentCompassProvider,
            provideActivityRouterProvider,
            provideWatchFaceApiProvider,
            mobileSettingsProvider,
            sessionHolderProvider,
            provideSpiceManagerProvider,
            provideAssetCachingSpiceManagerProvider);

    // Last binding; the feedback screen receives only the BasePresentation members.
    this.sendFeedbackFragmentPMMembersInjector =
        MembersInjectors.<SendFeedbackFragmentPM>delegatingTo(basePresentationMembersInjector18);
  }

  /**
   * Fills the application's fields, which here means only the Billing from the parent.
   */
  @Override
  public void inject(WFApplication wfApplication) {
    wFApplicationMembersInjector.injectMembers(wfApplication);
  }

  /**
   * Re-reads the parent on every call and throws NullPointerException if the parent returns null.
   */
  @Override
  public Billing billing() {
    return billingProvider.get();
  }

  @Override
  public Checkout checkout() {
    return checkoutProvider.get();
  }

  @Override
  public WFApplication wfApplication() {
    return wfApplicationProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public IStorage iStorage() {
    return iStorageProvider.get();
  }

  @Override
  public SettingsManager settingsManager() {
    return settingsManagerProvider.get();
  }

  @Override
  public SessionHolder sessionHolder() {
    return sessionHolderProvider.get();
  }

  @Override
  public MobileSettings mobileSettings() {
    return mobileSettingsProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  /**
   * Uses the AbstractCell<Object> injector; FaceCellBig has its own overload below.
   */
  @Override
  public void inject(AbstractCell<Object> abstractCell) {
    abstractCellMembersInjector.injectMembers(abstractCell);
  }

  /**
   * Chosen over the AbstractCell overload when the static type is FaceCellBig, though both set the
   * same members.
   */
  @Override
  public void inject(FaceCellBig faceCellBig) {
    faceCellBigMembersInjector.injectMembers(faceCellBig);
  }

  @Override
  public void inject(DefaultConfigManager defaultConfigManager) {
    defaultConfigManagerMembersInjector.injectMembers(defaultConfigManager);
  }

  /**
   * Runs the full three-level chain, so the billing presenter gets the base, main presenter and
   * billing members.
   */
  @Override
  public void inject(MainActivityBillingPresenter mainActivityBillingPresenter) {
    mainActivityBillingPresenterMembersInjector.injectMembers(mainActivityBillingPresenter);
  }

  @Override
  public void inject(CreditsFragmentPM creditsFragmentPM) {
    creditsFragmentPMMembersInjector.injectMembers(creditsFragmentPM);
  }

  @Override
  public void inject(LaunchActivityPM launchActivityPM) {
    launchActivityPMMembersInjector.injectMembers(launchActivityPM);
  }

  @Override
  public void inject(LoginActivityPM loginActivityPM) {
    loginActivityPMMembersInjector.injectMembers(loginActivityPM);
  }

  @Override
  public void inject(NavigationDrawerPM navigationDrawerPM) {
    navigationDrawerPMMembersInjector.injectMembers(navigationDrawerPM);
  }

  @Override
  public void inject(SettingsActivityPM settingsActivityPM) {
    settingsActivityPMMembersInjector.injectMembers(settingsActivityPM);
  }

  @Override
  public void inject(TutorialActivityPM tutorialActivityPM) {
    tutorialActivityPMMembersInjector.injectMembers(tutorialActivityPM);
  }

  @Override
  public void inject(FaceDetailsFragmentPM faceDetailsFragmentPM) {
    faceDetailsFragmentPMMembersInjector.injectMembers(faceDetailsFragmentPM);
  }

  @Override
  public void inject(HomeFragmentPM homeFragmentPM) {
    homeFragmentPMMembersInjector.injectMembers(homeFragmentPM);
  }

  @Override
  public void inject(LoginFragmentPM loginFragmentPM) {
    loginFragmentPMMembersInjector.injectMembers(loginFragmentPM);
  }

  @Override
  public void inject(SettingsFragmentPM settingsFragmentPM) {
    settingsFragmentPMMembersInjector.injectMembers(settingsFragmentPM);
  }

  @Override
  public void inject(UserAgreementFragmentPM userAgreementFragmentPM) {
    userAgreementFragmentPMMembersInjector.injectMembers(userAgreementFragmentPM);
  }

  /**
   * Goes through two delegating injectors before reaching a BasePresentation injector.
   */
  @Override
  public void inject(ReleaseFacesFragmentPM releaseFacesFragmentPM) {
    releaseFacesFragmentPMMembersInjector.injectMembers(releaseFacesFragmentPM);
  }

  @Override
  public void inject(DevFacesFragmentPM devFacesFragmentPM) {
    devFacesFragmentPMMembersInjector.injectMembers(devFacesFragmentPM);
  }

  @Override
  public void inject(DevPreviewFragmentPM devPreviewFragmentPM) {
    devPreviewFragmentPMMembersInjector.injectMembers(devPreviewFragmentPM);
  }

  @Override
  public void inject(BaseTutorialFragmentPM baseTutorialFragmentPM) {
    baseTutorialFragmentPMMembersInjector.injectMembers(baseTutorialFragmentPM);
  }

  @Override
  public void inject(SlidingTutorialFragmentPM slidingTutorialFragmentPM) {
    slidingTutorialFragmentPMMembersInjector.injectMembers(slidingTutorialFragmentPM);
  }

  @Override
  public void inject(ImageSlidingFragmentPM imageSlidingFragmentPM) {
    imageSlidingFragmentPMMembersInjector.injectMembers(imageSlidingFragmentPM);
  }

  @Override
  public void inject(VideoSlidingFragmentPM videoSlidingFragmentPM) {
    videoSlidingFragmentPMMembersInjector.injectMembers(videoSlidingFragmentPM);
  }

  @Override
  public void inject(SendFeedbackFragmentPM sendFeedbackFragmentPM) {
    sendFeedbackFragmentPMMembersInjector.injectMembers(sendFeedbackFragmentPM);
  }

  /**
   * Gathers the inputs for one component; build() may be called again and each call makes an
   * independent graph from the same modules.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiModule apiModule;

    private CompanionModule companionModule;

    /**
     * The parent supplies the nine values that the generated factories null-check.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates in a fixed order: activity module, then API module, companion module and parent.
     * The first missing required input throws IllegalStateException.
     */
    public BaseActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      // Only the API module has a default; for example, calling build() with just the activity,
      // companion and parent inputs set uses a new ApiModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // CompanionModule has no default here, so leaving it unset fails even though the API module
      // would be filled in.
      if (companionModule == null) {
        throw new IllegalStateException("companionModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      // The Builder itself is handed to the constructor, which reads the fields during initialize;
      // changing the Builder afterwards does not affect the built component.
      return new DaggerBaseActivityComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so an unset field seen in build()
     * always means the setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Optional; a module given here replaces the default that build() would create.
     */
    public Builder apiModule(ApiModule apiModule) {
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

    /**
     * Required; the parent-backed factories copy this reference when the component is built.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
