/*
 * Sets MarketFaceService's injected members. It rejects a null instance, runs the supertype
 * injector for AbsFaceService members, then assigns settingsManager from the provider, calling
 * get() once per injection. create is the factory DaggerMarketFaceComponent uses.
 */
package com.talsavik.android.wearable;

import com.talsavik.android.wearable.core.AbsFaceService;
import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFaceService_MembersInjector implements MembersInjector<MarketFaceService> {
  private final MembersInjector<AbsFaceService> supertypeInjector;
  private final Provider<SettingsManager> settingsManagerProvider;

  public MarketFaceService_MembersInjector(
      MembersInjector<AbsFaceService> supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments pass
    // through unchecked.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public void injectMembers(MarketFaceService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype members are injected first, and this class's own field is assigned last.
    supertypeInjector.injectMembers(instance);
    instance.settingsManager = settingsManagerProvider.get();
  }

  public static MembersInjector<MarketFaceService> create(
      MembersInjector<AbsFaceService> supertypeInjector,
      Provider<SettingsManager> settingsManagerProvider) {
    return new MarketFaceService_MembersInjector(supertypeInjector, settingsManagerProvider);
  }
}
