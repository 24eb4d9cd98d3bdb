/*
 * Factory over BillingModule.provideCheckout. Each get() obtains a Billing from its provider and
 * has the module wrap it in a Checkout for the in-app face product list. With an unscoped Billing
 * provider each Checkout would get its own Billing; with a shared provider all Checkouts use the
 * same instance.
 */
package com.cyrotor.market.dagger;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

public final class BillingModule_ProvideCheckoutFactory implements Factory<Checkout> {
  private final BillingModule module;
  private final Provider<Billing> billingProvider;

  public BillingModule_ProvideCheckoutFactory(
      BillingModule module,
      Provider<Billing> billingProvider) {
    assert module != null;
    this.module = module;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
  }

  @Override
  public Checkout get() {
    Checkout provided = module.provideCheckout(billingProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Checkout> create(
      BillingModule module,
      Provider<Billing> billingProvider) {
    return new BillingModule_ProvideCheckoutFactory(module, billingProvider);
  }
}
