/*
 * Implements GlobalComponent by wiring the StorageModule factories into providers once, at
 * construction. Each accessor answers by calling the matching provider. Only the SettingsManager
 * provider is cached through ScopedProvider, so settingsManager() returns one instance for the
 * life of this component, while the other accessors may return new objects each time. Instances
 * are made only through Builder, which requires a StorageModule.
 */
package com.cyrotor.market.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.dagger.StorageModule;
import com.cyrotor.market.dagger.StorageModule_ProvideBuildConfigUtilFactory;
import com.cyrotor.market.dagger.StorageModule_ProvideContextFactory;
import com.cyrotor.market.dagger.StorageModule_ProvideGsonFactory;
import com.cyrotor.market.dagger.StorageModule_ProvideMobileSettingsFactory;
import com.cyrotor.market.dagger.StorageModule_ProvidePrefStorageFactory;
import com.cyrotor.market.dagger.StorageModule_ProvideSessionHolderFactory;
import com.cyrotor.market.dagger.StorageModule_ProvideSettingsManagerFactory;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.util.BuildConfigUtil;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerGlobalComponent implements GlobalComponent {
  private Provider<Context> provideContextProvider;
  private Provider<IStorage> providePrefStorageProvider;
  private Provider<SettingsManager> provideSettingsManagerProvider;
  private Provider<BuildConfigUtil> provideBuildConfigUtilProvider;
  private Provider<SessionHolder> provideSessionHolderProvider;
  private Provider<MobileSettings> provideMobileSettingsProvider;
  private Provider<Gson> provideGsonProvider;

  private DaggerGlobalComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is built only after the providers it takes as arguments, because
   * a field read before it is assigned is still null and would be stored as a null dependency.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider = StorageModule_ProvideContextFactory.create(builder.storageModule);

    this.providePrefStorageProvider =
        StorageModule_ProvidePrefStorageFactory.create(builder.storageModule, provideContextProvider);

    this.provideBuildConfigUtilProvider =
        StorageModule_ProvideBuildConfigUtilFactory.create(builder.storageModule);

    // ScopedProvider keeps the first SettingsManager built and returns it on later calls. As a
    // result, MobileSettings below and every settingsManager() caller see the same object.
    this.provideSettingsManagerProvider =
        ScopedProvider.create(
            StorageModule_ProvideSettingsManagerFactory.create(
                builder.storageModule,
                providePrefStorageProvider,
                provideBuildConfigUtilProvider));

    this.provideGsonProvider = StorageModule_ProvideGsonFactory.create(builder.storageModule);

    this.provideSessionHolderProvider =
        StorageModule_ProvideSessionHolderFactory.create(
            builder.storageModule, providePrefStorageProvider, provideGsonProvider);

    this.provideMobileSettingsProvider =
        StorageModule_ProvideMobileSettingsFactory.create(
            builder.storageModule, providePrefStorageProvider, provideSettingsManagerProvider);
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public IStorage iStorage() {
    // This provider is unscoped, so each call goes back through providePrefStorage.
    return providePrefStorageProvider.get();
  }

  @Override
  public SettingsManager settingsManager() {
    return provideSettingsManagerProvider.get();
  }

  @Override
  public SessionHolder sessionHolder() {
    return provideSessionHolderProvider.get();
  }

  @Override
  public MobileSettings mobileSettings() {
    return provideMobileSettingsProvider.get();
  }

  @Override
  public Gson gson() {
    // Each call goes through StorageModule.provideGson, which builds a new Gson with the
    // snake_case naming policy.
    return provideGsonProvider.get();
  }

  public static final class Builder {
    private StorageModule storageModule;

    private Builder() {}

    public GlobalComponent build() {
      // Calling build() without storageModule(...) fails here, rather than later with a null
      // module inside a factory.
      if (storageModule == null) {
        throw new IllegalStateException("storageModule must be set");
      }
      return new DaggerGlobalComponent(this);
    }

    public Builder storageModule(StorageModule storageModule) {
      // Rejects null at once. A second call replaces the earlier module, and returning this allows
      // chained calls before build().
      if (storageModule == null) {
        throw new NullPointerException("storageModule");
      }
      this.storageModule = storageModule;
      return this;
    }
  }
}
