/*
 * Factory over ApiModule.provideWeatherApi. Each get() takes Gson from its provider and has the
 * module build a RestAdapter and a WeatherApi proxy. The factory caches nothing, so every call
 * creates a new adapter and HTTP client.
 */
package com.cyrotor.market.dagger;

import com.google.gson.Gson;
import com.cyrotor.market.core.remote.api.WeatherApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideWeatherApiFactory implements Factory<WeatherApi> {
  private final ApiModule module;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideWeatherApiFactory(
      ApiModule module,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WeatherApi get() {
    // The host is resolved during this call, so market.server has to be set before the first
    // lookup to take effect.
    WeatherApi provided = module.provideWeatherApi(gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WeatherApi> create(
      ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideWeatherApiFactory(module, gsonProvider);
  }
}
