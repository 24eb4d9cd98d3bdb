/*
 * Adapts ActivityModule.provideActivityRouter to a Factory. Each get() fetches the activity from
 * its provider and asks the module for a router, so every call returns the new router the module
 * builds. A null result is turned into a NullPointerException.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.ui.navigation.ActivityRouter;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityRouterFactory implements Factory<ActivityRouter> {
  private final ActivityModule module;
  private final Provider<BaseActivity> activityProvider;

  public ActivityModule_ProvideActivityRouterFactory(
      ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    // These asserts check only when assertions are enabled; otherwise a null module or provider
    // goes unnoticed until get() dereferences it.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityRouter get() {
    ActivityRouter provided = module.provideActivityRouter(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivityRouter> create(
      ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    // Static entry point with the same effect as the constructor.
    return new ActivityModule_ProvideActivityRouterFactory(module, activityProvider);
  }
}
