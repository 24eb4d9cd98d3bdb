/*
 * Builds the IStorage by passing a Context from the provider to StorageModule.providePrefStorage
 * each time get() runs, and rejects a null result with a NullPointerException. The Context is
 * fetched per call, so a provider that changes its answer affects the next IStorage made.
 */
package com.cyrotor.market.dagger;

import android.content.Context;
import com.cyrotor.market.IStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvidePrefStorageFactory implements Factory<IStorage> {
  private final StorageModule module;
  private final Provider<Context> contextProvider;

  public StorageModule_ProvidePrefStorageFactory(
      StorageModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IStorage get() {
    // An exception from the context provider propagates before the module is reached.
    IStorage provided = module.providePrefStorage(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IStorage> create(
      StorageModule module,
      Provider<Context> contextProvider) {
    // Equivalent to the constructor; its asserts check the arguments only when assertions are
    // enabled.
    return new StorageModule_ProvidePrefStorageFactory(module, contextProvider);
  }
}
