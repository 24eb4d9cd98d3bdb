/*
 * Factory over ApiModule.provideAssetCachingSpiceManager, which needs no dependencies. Each get()
 * asks the module for a manager bound to AssetCachingService and rejects null. The factory keeps
 * no instance, so the activity scope on the module method is not enforced here.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;

import dagger.internal.Factory;

public final class ApiModule_ProvideAssetCachingSpiceManagerFactory implements Factory<AssetCachingSpiceManager> {
  private final ApiModule module;

  public ApiModule_ProvideAssetCachingSpiceManagerFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetCachingSpiceManager get() {
    AssetCachingSpiceManager provided = module.provideAssetCachingSpiceManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssetCachingSpiceManager> create(ApiModule module) {
    return new ApiModule_ProvideAssetCachingSpiceManagerFactory(module);
  }
}
