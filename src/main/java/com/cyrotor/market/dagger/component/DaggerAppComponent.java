/*
 * Wires the application-level graph: Builder collects AppModule, BillingModule and
 * GlobalComponent, build() checks all three, and initialize() turns them into provider fields that
 * inject() and the AppComponent getters read. Billing is created on the first get() of its
 * ScopedProvider and reused from then on, and Checkout draws its Billing from that same provider.
 * The six values forwarded from GlobalComponent are not cached here, so each getter asks
 * GlobalComponent again and throws NullPointerException on a null answer. Every build() makes a
 * new component with its own scoped Billing and Checkout providers.
 */
package com.cyrotor.market.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.WFApplication_MembersInjector;
import com.cyrotor.market.dagger.AppModule;
import com.cyrotor.market.dagger.AppModule_ProvideApplicationFactory;
import com.cyrotor.market.dagger.BillingModule;
import com.cyrotor.market.dagger.BillingModule_ProvideBillingFactory;
import com.cyrotor.market.dagger.BillingModule_ProvideCheckoutFactory;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

/**
 * Implements AppComponent: Billing and Checkout once per component, WFApplication from AppModule,
 * everything else from GlobalComponent on each request.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scoped, so it holds at most one Billing per component; billing(), the WFApplication injector
   * and the Checkout factory all read this one provider.
   */
  private Provider<Billing> provideBillingProvider;

  /**
   * Fills WFApplication's members from provideBillingProvider; the supertype step passed in is a
   * no-op.
   */
  private MembersInjector<WFApplication> wFApplicationMembersInjector;

  private Provider<Context> contextProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<SessionHolder> sessionHolderProvider;

  private Provider<IStorage> iStorageProvider;

  private Provider<MobileSettings> mobileSettingsProvider;

  private Provider<Gson> gsonProvider;

  /**
   * Not wrapped in ScopedProvider, so this component caches no WFApplication and leaves each
   * wfApplication() result to AppModule.
   */
  private Provider<WFApplication> provideApplicationProvider;

  /**
   * Scoped like Billing, and built over provideBillingProvider, so the Checkout gets its Billing
   * from the same provider that billing() uses.
   */
  private Provider<Checkout> provideCheckoutProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Billing has to be assigned first, because the members injector and the Checkout factory
    // below store this field's current value; if this step moved after them, they would be given
    // null.
    this.provideBillingProvider =
        ScopedProvider.create(BillingModule_ProvideBillingFactory.create(builder.billingModule));

    this.wFApplicationMembersInjector =
        WFApplication_MembersInjector.create(
            MembersInjectors.noOp(), provideBillingProvider);

    // The anonymous Factory copies builder.globalComponent into its own field when it is created,
    // so it keeps working after the builder is gone; get() calls GlobalComponent every time and
    // turns a null answer into a NullPointerException. The five forwarders below follow the same
    // pattern.
    this.contextProvider =
        new Factory<Context>() {
          private final GlobalComponent globalComponent = builder.globalComponent;

          @Override
          public Context get() {
            Context provided = globalComponent.context();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.settingsManagerProvider =
        new Factory<SettingsManager>() {
          private final GlobalComponent globalComponent = builder.globalComponent;

          @Override
          public SettingsManager get() {
            SettingsManager provided = globalComponent.settingsManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.sessionHolderProvider =
        new Factory<SessionHolder>() {
          private final GlobalComponent globalComponent = builder.globalComponent;

          @Override
          public SessionHolder get() {
            SessionHolder provided = globalComponent.sessionHolder();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.iStorageProvider =
        new Factory<IStorage>() {
          private final GlobalComponent globalComponent = builder.globalComponent;

          @Override
          public IStorage get() {
            IStorage provided = globalComponent.iStorage();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.mobileSettingsProvider =
        new Factory<MobileSettings>() {
          private final GlobalComponent globalComponent = builder.globalComponent;

          @Override
          public MobileSettings get() {
            MobileSettings provided = globalComponent.mobileSettings();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.gsonProvider =
        new Factory<Gson>() {
          private final GlobalComponent globalComponent = builder.globalComponent;

          @Override
          public Gson get() {
            Gson provided = globalComponent.gson();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // AppModule is the only input; no other provider has to exist before this one.
    this.provideApplicationProvider =
        AppModule_ProvideApplicationFactory.create(builder.appModule);

    // This is the last assignment, but it depends only on provideBillingProvider, which is already
    // set at this point.
    this.provideCheckoutProvider =
        ScopedProvider.create(
            BillingModule_ProvideCheckoutFactory.create(builder.billingModule, provideBillingProvider));
  }

  /**
   * Delegates to the injector built over the scoped Billing provider, so WFApplication is injected
   * from this component's Billing provider.
   */
  @Override
  public void inject(WFApplication wfApplication) {
    wFApplicationMembersInjector.injectMembers(wfApplication);
  }

  @Override
  public Context context() {
    // This call goes to GlobalComponent each time, so two calls can return different objects if
    // GlobalComponent does.
    return contextProvider.get();
  }

  @Override
  public WFApplication wfApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public SettingsManager settingsManager() {
    return settingsManagerProvider.get();
  }

  @Override
  public SessionHolder sessionHolder() {
    return sessionHolderProvider.get();
  }

  /**
   * The first call creates the Billing through BillingModule, and later calls on this component
   * return that same object.
   */
  @Override
  public Billing billing() {
    return provideBillingProvider.get();
  }

  @Override
  public IStorage iStorage() {
    return iStorageProvider.get();
  }

  @Override
  public Checkout checkout() {
    // Gives the single Checkout of this component, which is created on the first call with the
    // Billing from provideBillingProvider.
    return provideCheckoutProvider.get();
  }

  @Override
  public MobileSettings mobileSettings() {
    return mobileSettingsProvider.get();
  }

  @Override
  public Gson gson() {
    return gsonProvider.get();
  }

  /**
   * Setters reject null immediately and return the builder for chaining, and one may be called
   * again to replace its value before build(). The only way to obtain a Builder is
   * DaggerAppComponent.builder().
   */
  public static final class Builder {
    private AppModule appModule;

    private BillingModule billingModule;

    private GlobalComponent globalComponent;

    private Builder() {}

    /**
     * build() fails with IllegalStateException naming the first missing input, checked in the
     * order appModule, billingModule, globalComponent. For example, with only appModule set, the
     * message is "billingModule must be set".
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (billingModule == null) {
        throw new IllegalStateException("billingModule must be set");
      }
      if (globalComponent == null) {
        throw new IllegalStateException("globalComponent must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      if (billingModule == null) {
        throw new NullPointerException("billingModule");
      }
      this.billingModule = billingModule;
      return this;
    }

    public Builder globalComponent(GlobalComponent globalComponent) {
      if (globalComponent == null) {
        throw new NullPointerException("globalComponent");
      }
      this.globalComponent = globalComponent;
      return this;
    }
  }
}
