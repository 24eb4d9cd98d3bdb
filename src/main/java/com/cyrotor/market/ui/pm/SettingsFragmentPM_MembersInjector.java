/*
 * Injects a SettingsFragmentPM in two steps. It first runs the base presentation injector, then
 * assigns the settings manager from its provider, which is asked again on each injectMembers call.
 * The static create method builds the injector.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentPM_MembersInjector
    implements MembersInjector<SettingsFragmentPM> {
  private final MembersInjector<BasePresentation<SettingsFragmentPM.View>> supertypeInjector;
  private final Provider<SettingsManager> settingsManagerProvider;

  public SettingsFragmentPM_MembersInjector(
      MembersInjector<BasePresentation<SettingsFragmentPM.View>> supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider) {
    // These null checks act only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(SettingsFragmentPM instance) {
    // A null instance throws before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.settingsManager = settingsManagerProvider.get();
  }

  public static MembersInjector<SettingsFragmentPM> create(
      MembersInjector<BasePresentation<SettingsFragmentPM.View>> supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider) {
    return new SettingsFragmentPM_MembersInjector(supertypeInjector, settingsManagerProvider);
  }
}
