/*
 * Returns StorageModule.provideGson() on each get(); nothing is cached, and a null result throws
 * NullPointerException.
 */
package com.cyrotor.market.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class StorageModule_ProvideGsonFactory implements Factory<Gson> {
  private final StorageModule module;

  public StorageModule_ProvideGsonFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    // Any caching of Gson instances must be done by the module or by a ScopedProvider around this
    // factory.
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(StorageModule module) {
    return new StorageModule_ProvideGsonFactory(module);
  }
}
