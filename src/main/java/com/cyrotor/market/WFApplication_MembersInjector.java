/*
 * Injects WFApplication's members. It first runs the supertype injector, then sets the billing
 * field from its provider. The constructor asserts that neither argument is null, and create() is
 * a static factory that wraps that constructor.
 */
package com.cyrotor.market;

import android.support.multidex.MultiDexApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;

public final class WFApplication_MembersInjector implements MembersInjector<WFApplication> {
  private final MembersInjector<MultiDexApplication> supertypeInjector;
  private final Provider<Billing> billingProvider;

  public WFApplication_MembersInjector(
      MembersInjector<MultiDexApplication> supertypeInjector,
      Provider<Billing> billingProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored without complaint.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
  }

  @Override
  public void injectMembers(WFApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.billing = billingProvider.get();
  }

  public static MembersInjector<WFApplication> create(
      MembersInjector<MultiDexApplication> supertypeInjector,
      Provider<Billing> billingProvider) {
    return new WFApplication_MembersInjector(supertypeInjector, billingProvider);
  }
}
