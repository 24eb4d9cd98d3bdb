/*
 * Injects a NavigationDrawerPM in two steps. It first runs the base presentation injector, then
 * sets the settings manager from its provider, asking the provider again on each injectMembers
 * call. The static create method builds the injector.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerPM_MembersInjector
    implements MembersInjector<NavigationDrawerPM> {
  private final MembersInjector<BasePresentation<BasePresentation.View<NavigationDrawerPM>>>
      supertypeInjector;
  private final Provider<SettingsManager> settingsManagerProvider;

  public NavigationDrawerPM_MembersInjector(
      MembersInjector<BasePresentation<BasePresentation.View<NavigationDrawerPM>>>
          supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider) {
    // These null checks act only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(NavigationDrawerPM instance) {
    // Rejects a null target before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.settingsManager = settingsManagerProvider.get();
  }

  public static MembersInjector<NavigationDrawerPM> create(
      MembersInjector<BasePresentation<BasePresentation.View<NavigationDrawerPM>>>
          supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider) {
    return new NavigationDrawerPM_MembersInjector(supertypeInjector, settingsManagerProvider);
  }
}
