/*
 * Wires MarketFaceService injection through a GlobalComponent. The Builder must get a non-null
 * GlobalComponent before build(), and the private constructor then calls initialize once.
 * initialize creates a SettingsManager provider that asks the GlobalComponent on every get(), and
 * passes it to the members injector. Every later inject call reuses that injector to set the
 * service's settingsManager field.
 */
package com.talsavik.android.wearable;

import com.cyrotor.market.dagger.component.GlobalComponent;
import com.cyrotor.market.storage.SettingsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMarketFaceComponent implements MarketFaceComponent {
  private Provider<SettingsManager> settingsManagerProvider;

  private MembersInjector<MarketFaceService> marketFaceServiceMembersInjector;

  private DaggerMarketFaceComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.settingsManagerProvider =
        new Factory<SettingsManager>() {
          // Keeps the builder's GlobalComponent in the factory, so later get() calls no longer
          // read from the builder.
          private final GlobalComponent globalComponent = builder.globalComponent;

          @Override
          public SettingsManager get() {
            SettingsManager provided = globalComponent.settingsManager();
            // A null from the GlobalComponent is rejected here, so an injected settingsManager is
            // never null.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op supertype injector means only the settingsManager field is set; no AbsFaceService
    // members are injected.
    this.marketFaceServiceMembersInjector =
        MarketFaceService_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), settingsManagerProvider);
  }

  @Override
  public void inject(MarketFaceService service) {
    marketFaceServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private GlobalComponent globalComponent;

    private Builder() {}

    public MarketFaceComponent build() {
      if (globalComponent == null) {
        throw new IllegalStateException("globalComponent must be set");
      }
      return new DaggerMarketFaceComponent(this);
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
