/*
 * Builds a WearBridge by taking one instance from each of seven providers and passing them, in a
 * fixed order, to CompanionModule.provideWearBridge. The providers are stored by the constructor
 * or by the static create method. Each get() runs the whole chain again, so any sharing of
 * instances depends on how the injected providers are scoped. A null result from the module method
 * becomes a NullPointerException instead of reaching the caller.
 */
package com.cyrotor.market.dagger;

import android.content.Context;

import com.cyrotor.market.core.companion.WearBridge;
import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.storage.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionModule_ProvideWearBridgeFactory implements Factory<WearBridge> {
  private final CompanionModule module;
  private final Provider<WeatherWorker> weatherWorkerProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<Postman> postmanProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AssetsStorageManager> assetsStorageManagerProvider;
  private final Provider<MobileLocationHandler> mobileLocationHandlerProvider;
  private final Provider<FitHandler> fitHandlerProvider;

  public CompanionModule_ProvideWearBridgeFactory(
      CompanionModule module,
      Provider<WeatherWorker> weatherWorkerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Postman> postmanProvider,
      Provider<Context> contextProvider,
      Provider<AssetsStorageManager> assetsStorageManagerProvider,
      Provider<MobileLocationHandler> mobileLocationHandlerProvider,
      Provider<FitHandler> fitHandlerProvider) {
    // These asserts check only when Java assertions are enabled. Without them a null module or
    // provider is stored silently and fails with NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert weatherWorkerProvider != null;
    this.weatherWorkerProvider = weatherWorkerProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert postmanProvider != null;
    this.postmanProvider = postmanProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert assetsStorageManagerProvider != null;
    this.assetsStorageManagerProvider = assetsStorageManagerProvider;
    assert mobileLocationHandlerProvider != null;
    this.mobileLocationHandlerProvider = mobileLocationHandlerProvider;
    assert fitHandlerProvider != null;
    this.fitHandlerProvider = fitHandlerProvider;
  }

  @Override
  public WearBridge get() {
    // Arguments must follow the provideWearBridge parameter order. Each provider's get() runs once
    // per call here, so an unscoped dependency is created fresh for every WearBridge built.
    WearBridge provided = module.provideWearBridge(
        weatherWorkerProvider.get(), 
        settingsManagerProvider.get(), 
        postmanProvider.get(), 
        contextProvider.get(), 
        assetsStorageManagerProvider.get(), 
        mobileLocationHandlerProvider.get(), 
        fitHandlerProvider.get());
    // Fails at the point of injection, so a missing WearBridge shows up here rather than as a null
    // field in the object being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Does the same as calling the constructor, but returns the instance typed as
   * Factory<WearBridge>.
   */
  public static Factory<WearBridge> create(
      CompanionModule module,
      Provider<WeatherWorker> weatherWorkerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Postman> postmanProvider,
      Provider<Context> contextProvider,
      Provider<AssetsStorageManager> assetsStorageManagerProvider,
      Provider<MobileLocationHandler> mobileLocationHandlerProvider,
      Provider<FitHandler> fitHandlerProvider) {
    return new CompanionModule_ProvideWearBridgeFactory(
        module,
        weatherWorkerProvider,
        settingsManagerProvider,
        postmanProvider,
        contextProvider,
        assetsStorageManagerProvider,
        mobileLocationHandlerProvider,
        fitHandlerProvider);
  }
}
