/*
 * Turns ApiModule.provideAssetCachingDelegate into a Factory. On each get() it pulls a Context, an
 * AssetsStorageManager and an AssetCachingSpiceManager from their providers. The module method is
 * unscoped, so every call yields a new delegate. Whether the dependencies are shared depends on
 * the providers passed in; for example, a scoped spice-manager provider gives every delegate the
 * same manager.
 */
package com.cyrotor.market.dagger;

import android.content.Context;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.asset.AssetCachingDelegate;
import com.cyrotor.market.core.storage.AssetsStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideAssetCachingDelegateFactory implements Factory<AssetCachingDelegate> {
  private final ApiModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AssetsStorageManager> assetsStorageManagerProvider;
  private final Provider<AssetCachingSpiceManager> assetCachingSpiceManagerProvider;

  public ApiModule_ProvideAssetCachingDelegateFactory(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<AssetsStorageManager> assetsStorageManagerProvider,
      Provider<AssetCachingSpiceManager> assetCachingSpiceManagerProvider) {
    // These asserts check only with assertions enabled; otherwise a null argument surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert assetsStorageManagerProvider != null;
    this.assetsStorageManagerProvider = assetsStorageManagerProvider;
    assert assetCachingSpiceManagerProvider != null;
    this.assetCachingSpiceManagerProvider = assetCachingSpiceManagerProvider;
  }

  @Override
  public AssetCachingDelegate get() {
    // All three providers are read on every call, so a provider that builds fresh objects gives
    // each delegate its own storage manager.
    AssetCachingDelegate provided = module.provideAssetCachingDelegate(contextProvider.get(), assetsStorageManagerProvider.get(), assetCachingSpiceManagerProvider.get());
    // The module always constructs with new, so this guard triggers only if the module method is
    // changed to return null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssetCachingDelegate> create(
      ApiModule module,
      Provider<Context> contextProvider,
      Provider<AssetsStorageManager> assetsStorageManagerProvider,
      Provider<AssetCachingSpiceManager> assetCachingSpiceManagerProvider) {
    return new ApiModule_ProvideAssetCachingDelegateFactory(module, contextProvider, assetsStorageManagerProvider, assetCachingSpiceManagerProvider);
  }
}
