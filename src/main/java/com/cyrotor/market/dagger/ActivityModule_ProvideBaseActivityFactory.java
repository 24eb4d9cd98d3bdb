/*
 * Wraps ActivityModule.provideBaseActivity as a Factory. get() returns the activity the module
 * holds.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

import dagger.internal.Factory;

public final class ActivityModule_ProvideBaseActivityFactory implements Factory<BaseActivity> {
  private final ActivityModule module;

  public ActivityModule_ProvideBaseActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseActivity get() {
    BaseActivity provided = module.provideBaseActivity();
    // A module built with a null activity fails here, at lookup, instead of handing null to
    // whatever is injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BaseActivity> create(ActivityModule module) {
    return new ActivityModule_ProvideBaseActivityFactory(module);
  }
}
