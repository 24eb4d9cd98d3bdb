/*
 * Returns StorageModule.provideContext() on each get(), without caching, and throws
 * NullPointerException when the module has no Context to give.
 */
package com.cyrotor.market.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class StorageModule_ProvideContextFactory implements Factory<Context> {
  private final StorageModule module;

  public StorageModule_ProvideContextFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // A null here most likely means the module was built without a Context, and it fails at this
    // call.
    Context provided = module.provideContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(StorageModule module) {
    return new StorageModule_ProvideContextFactory(module);
  }
}
