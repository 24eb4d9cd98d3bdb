/*
 * Factory over AppModule.provideApplication. Each get() returns the WFApplication the module was
 * built with and throws NullPointerException if that application is null, so a missing application
 * fails at the first lookup.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.WFApplication;

import dagger.internal.Factory;

public final class AppModule_ProvideApplicationFactory implements Factory<WFApplication> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WFApplication get() {
    WFApplication provided = module.provideApplication();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WFApplication> create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
