/*
 * Hands out StorageModule.provideBuildConfigUtil() on each get(), with no inputs and no caching,
 * and throws NullPointerException if the module returns null.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.util.BuildConfigUtil;

import dagger.internal.Factory;

public final class StorageModule_ProvideBuildConfigUtilFactory implements Factory<BuildConfigUtil> {
  private final StorageModule module;

  public StorageModule_ProvideBuildConfigUtilFactory(StorageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BuildConfigUtil get() {
    // The module is called on every get(); whether the result is a new object depends on the
    // module alone.
    BuildConfigUtil provided = module.provideBuildConfigUtil();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BuildConfigUtil> create(StorageModule module) {
    return new StorageModule_ProvideBuildConfigUtilFactory(module);
  }
}
