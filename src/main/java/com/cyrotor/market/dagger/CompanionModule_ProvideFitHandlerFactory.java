/*
 * Supplies FitHandler instances by calling CompanionModule.provideFitHandler with the
 * SettingsManager read from its provider at the moment get() runs, and turns a null result into a
 * NullPointerException. DaggerCompanionComponent wraps this factory in a ScopedProvider, so there
 * the module is asked at most once per component.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.storage.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionModule_ProvideFitHandlerFactory implements Factory<FitHandler> {
  private final CompanionModule module;
  private final Provider<SettingsManager> settingsManagerProvider;

  public CompanionModule_ProvideFitHandlerFactory(
      CompanionModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null module or
    // provider is stored and fails later inside get().
    assert module != null;
    this.module = module;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public FitHandler get() {
    FitHandler provided = module.provideFitHandler(settingsManagerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FitHandler> create(
      CompanionModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    return new CompanionModule_ProvideFitHandlerFactory(module, settingsManagerProvider);
  }
}
