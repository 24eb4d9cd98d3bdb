/*
 * Builds an AssetsStorageManager on each get() from the IStorage and Gson that its providers
 * currently supply, through ApiModule.provideAssetsStorageManager. Separate managers built over
 * the same IStorage read and write the same keyed entries, so a new instance per call still sees
 * state saved by earlier ones.
 */
package com.cyrotor.market.dagger;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.core.storage.AssetsStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideAssetsStorageManagerFactory implements Factory<AssetsStorageManager> {
  private final ApiModule module;
  private final Provider<IStorage> iStorageProvider;
  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideAssetsStorageManagerFactory(
      ApiModule module,
      Provider<IStorage> iStorageProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    // Checked only with assertions enabled; a null provider otherwise fails at the first get().
    assert iStorageProvider != null;
    this.iStorageProvider = iStorageProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AssetsStorageManager get() {
    // Both providers are read on every call, never cached at construction.
    AssetsStorageManager provided = module.provideAssetsStorageManager(iStorageProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssetsStorageManager> create(
      ApiModule module,
      Provider<IStorage> iStorageProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideAssetsStorageManagerFactory(module, iStorageProvider, gsonProvider);
  }
}
