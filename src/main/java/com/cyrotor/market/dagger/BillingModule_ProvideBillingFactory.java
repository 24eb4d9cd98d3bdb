/*
 * Factory over BillingModule.provideBilling. Each get() asks the module for a Billing bound to its
 * application and rejects null. The factory keeps no instance, so the application scope depends on
 * how it is wrapped.
 */
package com.cyrotor.market.dagger;

import dagger.internal.Factory;

import org.solovyev.android.checkout.Billing;

public final class BillingModule_ProvideBillingFactory implements Factory<Billing> {
  private final BillingModule module;

  public BillingModule_ProvideBillingFactory(BillingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Billing get() {
    Billing provided = module.provideBilling();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Billing> create(BillingModule module) {
    return new BillingModule_ProvideBillingFactory(module);
  }
}
