/*
 * Wraps ActivityModule.provideFragmentCompass as a Factory. Each get() pulls the activity from its
 * provider and builds a new FragmentCompass, rejecting a null result. The factory itself keeps no
 * instance, so one compass per activity scope depends on how this factory is wrapped.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.ui.navigation.FragmentCompass;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_ProvideFragmentCompassFactory implements Factory<FragmentCompass> {
  private final ActivityModule module;
  private final Provider<BaseActivity> activityProvider;

  public ActivityModule_ProvideFragmentCompassFactory(
      ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentCompass get() {
    // The activity is fetched from its provider on every call, not captured once at construction.
    FragmentCompass provided = module.provideFragmentCompass(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FragmentCompass> create(
      ActivityModule module,
      Provider<BaseActivity> activityProvider) {
    return new ActivityModule_ProvideFragmentCompassFactory(module, activityProvider);
  }
}
