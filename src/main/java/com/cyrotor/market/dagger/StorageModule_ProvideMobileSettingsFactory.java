/*
 * Produces MobileSettings on each get() by passing the current IStorage and SettingsManager from
 * their providers into StorageModule.provideMobileSettings. It throws NullPointerException if the
 * module returns null. The constructor asserts run only when assertions are enabled.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.IStorage;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideMobileSettingsFactory implements Factory<MobileSettings> {
  private final StorageModule module;
  private final Provider<IStorage> prefStorageProvider;
  private final Provider<SettingsManager> settingsManagerProvider;

  public StorageModule_ProvideMobileSettingsFactory(
      StorageModule module,
      Provider<IStorage> prefStorageProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    assert module != null;
    this.module = module;
    assert prefStorageProvider != null;
    this.prefStorageProvider = prefStorageProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public MobileSettings get() {
    // In DaggerGlobalComponent the SettingsManager provider is scoped, so every MobileSettings
    // made here shares one SettingsManager. The IStorage provider there is not scoped.
    MobileSettings provided = module.provideMobileSettings(
        prefStorageProvider.get(), settingsManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MobileSettings> create(
      StorageModule module,
      Provider<IStorage> prefStorageProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new StorageModule_ProvideMobileSettingsFactory(
        module, prefStorageProvider, settingsManagerProvider);
  }
}
