/*
 * Supplies a WeatherWorker by calling CompanionModule.provideWeatherHandler with a SettingsManager
 * and a WeatherApi, which it takes from their providers on each get(). A null return is rejected
 * with NullPointerException, and create() is a static shortcut for the constructor.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.api.WeatherApi;
import com.cyrotor.market.storage.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionModule_ProvideWeatherHandlerFactory implements Factory<WeatherWorker> {
  private final CompanionModule module;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<WeatherApi> weatherApiProvider;

  public CompanionModule_ProvideWeatherHandlerFactory(
      CompanionModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<WeatherApi> weatherApiProvider) {
    assert module != null;
    this.module = module;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert weatherApiProvider != null;
    this.weatherApiProvider = weatherApiProvider;
  }

  @Override
  public WeatherWorker get() {
    // Both providers are queried again on each call. Any caching lives in those providers or in a
    // scoped wrapper around this factory, not here.
    WeatherWorker provided = module.provideWeatherHandler(
        settingsManagerProvider.get(), weatherApiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WeatherWorker> create(
      CompanionModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<WeatherApi> weatherApiProvider) {
    return new CompanionModule_ProvideWeatherHandlerFactory(
        module, settingsManagerProvider, weatherApiProvider);
  }
}
