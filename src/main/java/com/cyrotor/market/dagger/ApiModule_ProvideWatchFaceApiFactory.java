/*
 * Factory over ApiModule.provideWatchFaceApi. Each get() fetches the application, the
 * SessionHolder and Gson from its providers and passes them to the module. The API's interceptor
 * keeps reading the SessionHolder obtained here on every request, so the header it sends follows
 * whatever that holder returns later.
 */
package com.cyrotor.market.dagger;

import com.google.gson.Gson;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.storage.SessionHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideWatchFaceApiFactory implements Factory<WatchFaceApi> {
  private final ApiModule module;
  private final Provider<WFApplication> applicationProvider;
  private final Provider<SessionHolder> sessionHolderProvider;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideWatchFaceApiFactory(
      ApiModule module,
      Provider<WFApplication> applicationProvider,
      Provider<SessionHolder> sessionHolderProvider,
      Provider<Gson> gsonProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sessionHolderProvider != null;
    this.sessionHolderProvider = sessionHolderProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WatchFaceApi get() {
    // market.server is read during this call, not per request, so changing it later does not
    // redirect an API that has already been built.
    WatchFaceApi provided = module.provideWatchFaceApi(applicationProvider.get(), sessionHolderProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WatchFaceApi> create(
      ApiModule module,
      Provider<WFApplication> applicationProvider,
      Provider<SessionHolder> sessionHolderProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideWatchFaceApiFactory(module, applicationProvider, sessionHolderProvider, gsonProvider);
  }
}
