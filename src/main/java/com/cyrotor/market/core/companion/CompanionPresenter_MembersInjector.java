/*
 * Dagger members injector that fills CompanionPresenter's bridge field from a provider.
 */
package com.cyrotor.market.core.companion;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanionPresenter_MembersInjector
    implements MembersInjector<CompanionPresenter> {
  private final Provider<WearBridge> bridgeProvider;

  public CompanionPresenter_MembersInjector(Provider<WearBridge> bridgeProvider) {  
    assert bridgeProvider != null;
    this.bridgeProvider = bridgeProvider;
  }

  @Override
  public void injectMembers(CompanionPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each call, so whether the same bridge comes back depends on its
    // binding, not on this class.
    instance.bridge = bridgeProvider.get();
  }

  public static MembersInjector<CompanionPresenter> create(
      Provider<WearBridge> bridgeProvider) {  
    return new CompanionPresenter_MembersInjector(bridgeProvider);
  }
}
