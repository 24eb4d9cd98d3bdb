/*
 * Builds a Postman on each get() from CompanionModule.providePostman, passing the SettingsManager
 * and WearableAPIHelper just read from the two providers; a null result becomes a
 * NullPointerException. In DaggerCompanionComponent the helper provider is scoped while this
 * factory is not, so each Postman made there is given the same WearableAPIHelper but a
 * SettingsManager fetched anew from AppComponent.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.core.companion.WearableAPIHelper;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.storage.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionModule_ProvidePostmanFactory implements Factory<Postman> {
  private final CompanionModule module;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<WearableAPIHelper> wearableAPIHelperProvider;

  public CompanionModule_ProvidePostmanFactory(
      CompanionModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<WearableAPIHelper> wearableAPIHelperProvider) {
    assert module != null;
    this.module = module;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert wearableAPIHelperProvider != null;
    this.wearableAPIHelperProvider = wearableAPIHelperProvider;
  }

  @Override
  public Postman get() {
    // Both providers are read on every call, settings first and then the helper, and the module is
    // never called if either read throws.
    Postman provided = module.providePostman(settingsManagerProvider.get(), wearableAPIHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Postman> create(
      CompanionModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<WearableAPIHelper> wearableAPIHelperProvider) {
    // Equivalent to the constructor, including the asserts, which check only when assertions are
    // enabled.
    return new CompanionModule_ProvidePostmanFactory(module, settingsManagerProvider, wearableAPIHelperProvider);
  }
}
