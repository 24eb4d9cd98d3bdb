/*
 * Factory over ApiModule.provideTimeZoneApi. Each get() takes Gson from its provider and has the
 * module build a RestAdapter and a TimeZoneApi proxy. The factory caches nothing, so every call
 * creates a new adapter and HTTP client.
 */
package com.cyrotor.market.dagger;

import com.google.gson.Gson;
import com.cyrotor.market.core.remote.api.TimeZoneApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideTimeZoneApiFactory implements Factory<TimeZoneApi> {
  private final ApiModule module;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideTimeZoneApiFactory(
      ApiModule module,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TimeZoneApi get() {
    // The host is resolved during this call, so market.server has to be set before the first
    // lookup to take effect.
    TimeZoneApi provided = module.provideTimeZoneApi(gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TimeZoneApi> create(
      ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideTimeZoneApiFactory(module, gsonProvider);
  }
}
