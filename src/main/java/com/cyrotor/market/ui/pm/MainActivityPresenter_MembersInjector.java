/*
 * Fills the injectable fields of a MainActivityPresenter after it is constructed. It first
 * delegates to the injector for the base presentation type. It then assigns the wear bridge,
 * postman, settings manager, weather worker and context, each taken from its provider on every
 * injectMembers call. The static create method is the factory for this injector.
 */
package com.cyrotor.market.ui.pm;

import android.content.Context;

import com.cyrotor.market.core.companion.WearBridge;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityPresenter_MembersInjector
    implements MembersInjector<MainActivityPresenter> {
  /**
   * Handles the fields declared in the base presentation class and runs before this class's own
   * fields are set.
   */
  private final MembersInjector<BasePresentation<MainActivityBillingPresenter.View>>
      supertypeInjector;
  private final Provider<WearBridge> wearBridgeProvider;
  private final Provider<Postman> postmanProvider;
  private final Provider<SettingsManager> settingsManagerProvider;
  private final Provider<WeatherWorker> weatherWorkerProvider;
  private final Provider<Context> contextProvider;

  public MainActivityPresenter_MembersInjector(
      MembersInjector<BasePresentation<MainActivityBillingPresenter.View>> supertypeInjector,
      Provider<WearBridge> wearBridgeProvider,
      Provider<Postman> postmanProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<WeatherWorker> weatherWorkerProvider,
      Provider<Context> contextProvider) {
    // These asserts act only when assertions are enabled. Otherwise null providers are stored and
    // fail later, when injectMembers calls get.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert wearBridgeProvider != null;
    this.wearBridgeProvider = wearBridgeProvider;
    assert postmanProvider != null;
    this.postmanProvider = postmanProvider;
    assert settingsManagerProvider != null;
    this.settingsManagerProvider = settingsManagerProvider;
    assert weatherWorkerProvider != null;
    this.weatherWorkerProvider = weatherWorkerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(MainActivityPresenter instance) {
    // A null target fails at once with a clear message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields go first so that everything inherited is ready before the subclass fields.
    supertypeInjector.injectMembers(instance);
    // These assignments write package-visible fields directly, which this injector can do because
    // it is in the presenter's package.
    instance.wearBridge = wearBridgeProvider.get();
    instance.postman = postmanProvider.get();
    instance.settingsManager = settingsManagerProvider.get();
    instance.weatherWorker = weatherWorkerProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<MainActivityPresenter> create(
      MembersInjector<BasePresentation<MainActivityBillingPresenter.View>> supertypeInjector,
      Provider<WearBridge> wearBridgeProvider,
      Provider<Postman> postmanProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<WeatherWorker> weatherWorkerProvider,
      Provider<Context> contextProvider) {
    return new MainActivityPresenter_MembersInjector(
        supertypeInjector,
        wearBridgeProvider,
        postmanProvider,
        settingsManagerProvider,
        weatherWorkerProvider,
        contextProvider);
  }
}
