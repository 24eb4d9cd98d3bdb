/*
 * Creates a SessionHolder on each get() from an IStorage and a Gson drawn from their providers. It
 * delegates to StorageModule.provideSessionHolder and rejects a null result with
 * NullPointerException.
 */
package com.cyrotor.market.dagger;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.storage.SessionHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageModule_ProvideSessionHolderFactory implements Factory<SessionHolder> {
  private final StorageModule module;
  private final Provider<IStorage> prefStorageProvider;
  private final Provider<Gson> gsonProvider;

  public StorageModule_ProvideSessionHolderFactory(
      StorageModule module,
      Provider<IStorage> prefStorageProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert prefStorageProvider != null;
    this.prefStorageProvider = prefStorageProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionHolder get() {
    // Neither provider is scoped in DaggerGlobalComponent, so each call yields a new SessionHolder
    // with its own IStorage and Gson objects. All of them are backed by the same preferences file.
    SessionHolder provided = module.provideSessionHolder(prefStorageProvider.get(), gsonProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SessionHolder> create(
      StorageModule module,
      Provider<IStorage> prefStorageProvider,
      Provider<Gson> gsonProvider) {
    return new StorageModule_ProvideSessionHolderFactory(module, prefStorageProvider, gsonProvider);
  }
}
