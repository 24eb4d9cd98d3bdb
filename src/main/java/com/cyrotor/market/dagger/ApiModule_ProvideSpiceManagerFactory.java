/*
 * Factory over ApiModule.provideSpiceManager. That method is unscoped and uses new, so each get()
 * returns a distinct FaceSpiceManager bound to FaceSpiceService. The null check guards the
 * module's contract rather than any path the module can take today.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.core.remote.spice.FaceSpiceManager;

import dagger.internal.Factory;

public final class ApiModule_ProvideSpiceManagerFactory implements Factory<FaceSpiceManager> {
  private final ApiModule module;

  public ApiModule_ProvideSpiceManagerFactory(ApiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FaceSpiceManager get() {
    FaceSpiceManager provided = module.provideSpiceManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FaceSpiceManager> create(ApiModule module) {
    return new ApiModule_ProvideSpiceManagerFactory(module);
  }
}
