/*
 * Fills the injected fields of MainActivityBillingPresenter: injectMembers first runs the
 * MainActivityPresenter injector for the inherited fields, then sets baseCheckout,
 * assetCachingDelegate and fitHandler from their providers. create is a static factory equal to
 * the constructor.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.remote.spice.asset.AssetCachingDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Checkout;

public final class MainActivityBillingPresenter_MembersInjector implements MembersInjector<MainActivityBillingPresenter> {
  private final MembersInjector<MainActivityPresenter> supertypeInjector;
  private final Provider<Checkout> baseCheckoutProvider;
  private final Provider<AssetCachingDelegate> assetCachingDelegateProvider;
  private final Provider<FitHandler> fitHandlerProvider;

  public MainActivityBillingPresenter_MembersInjector(
      MembersInjector<MainActivityPresenter> supertypeInjector,
      Provider<Checkout> baseCheckoutProvider,
      Provider<AssetCachingDelegate> assetCachingDelegateProvider,
      Provider<FitHandler> fitHandlerProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert baseCheckoutProvider != null;
    this.baseCheckoutProvider = baseCheckoutProvider;
    assert assetCachingDelegateProvider != null;
    this.assetCachingDelegateProvider = assetCachingDelegateProvider;
    assert fitHandlerProvider != null;
    this.fitHandlerProvider = fitHandlerProvider;
  }

  @Override
  public void injectMembers(MainActivityBillingPresenter instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // onCreate uses baseCheckout and assetCachingDelegate, and onActivityResult uses fitHandler,
    // so injection must finish before the presenter's onCreate runs.
    instance.baseCheckout = baseCheckoutProvider.get();
    instance.assetCachingDelegate = assetCachingDelegateProvider.get();
    instance.fitHandler = fitHandlerProvider.get();
  }

  public static MembersInjector<MainActivityBillingPresenter> create(
      MembersInjector<MainActivityPresenter> supertypeInjector,
      Provider<Checkout> baseCheckoutProvider,
      Provider<AssetCachingDelegate> assetCachingDelegateProvider,
      Provider<FitHandler> fitHandlerProvider) {  
    return new MainActivityBillingPresenter_MembersInjector(
        supertypeInjector,
        baseCheckoutProvider,
        assetCachingDelegateProvider,
        fitHandlerProvider);
  }
}
