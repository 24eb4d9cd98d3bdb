/*
 * Creates a SettingsManager from an IStorage and a BuildConfigUtil by delegating to
 * StorageModule.provideSettingsManager, which picks the fake-location subclass when the build flag
 * is set. The factory itself builds a new instance on every get(). DaggerGlobalComponent wraps it
 * in ScopedProvider to get one shared instance.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.IStorage;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.util.BuildConfigUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final StorageModule module;
  private final Provider<IStorage> prefStorageProvider;
  private final Provider<BuildConfigUtil> buildConfigUtilProvider;

  public StorageModule_ProvideSettingsManagerFactory(
      StorageModule module,
      Provider<IStorage> prefStorageProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    assert module != null;
    this.module = module;
    assert prefStorageProvider != null;
    this.prefStorageProvider = prefStorageProvider;
    assert buildConfigUtilProvider != null;
    this.buildConfigUtilProvider = buildConfigUtilProvider;
  }

  @Override
  public SettingsManager get() {
    // BuildConfigUtil is fetched on every call, although it only decides which class to build.
    // Once this factory is wrapped in ScopedProvider, this line runs only on the first request.
    SettingsManager provided = module.provideSettingsManager(
        prefStorageProvider.get(), buildConfigUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsManager> create(
      StorageModule module,
      Provider<IStorage> prefStorageProvider,
      Provider<BuildConfigUtil> buildConfigUtilProvider) {
    return new StorageModule_ProvideSettingsManagerFactory(
        module, prefStorageProvider, buildConfigUtilProvider);
  }
}
