/*
 * Returns CompanionModule.provideWearableAPIHelper() with no inputs and rejects a null result with
 * a NullPointerException.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.core.companion.WearableAPIHelper;

import dagger.internal.Factory;

public final class CompanionModule_ProvideWearableAPIHelperFactory implements Factory<WearableAPIHelper> {
  private final CompanionModule module;

  public CompanionModule_ProvideWearableAPIHelperFactory(CompanionModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WearableAPIHelper get() {
    // No caching happens here: every get() asks the module again. DaggerCompanionComponent wraps
    // this factory in a ScopedProvider so it keeps one helper per component.
    WearableAPIHelper provided = module.provideWearableAPIHelper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WearableAPIHelper> create(CompanionModule module) {
    return new CompanionModule_ProvideWearableAPIHelperFactory(module);
  }
}
