package com.cyrotor.market.dagger;

import com.cyrotor.market.CommonConstant;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.dagger.component.ApplicationScope;

import java.util.Arrays;
import java.util.List;

import dagger.Provides;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Products;
import org.solovyev.android.checkout.PurchaseVerifier;

/**
 * Billing and Checkout for the face SKUs (in-app products). The app holds no public key, so no
 * purchase signature verifies and nothing counts as bought.
 */
@dagger.Module
public class BillingModule {

    public static final List<String> ID_WATCHFACES = Arrays.asList(
            CommonConstant.W_ADMIRAL_BLUE, CommonConstant.W_ADMIRAL_POPTHOLE, CommonConstant.W_ADMIRAL_REGATTA,
            CommonConstant.W_ADMIRAL_WHITE, CommonConstant.W_CO_PILOT_ORANGE, CommonConstant.W_CO_PILOT_RED,
            CommonConstant.W_GENESIS_NOCHE, CommonConstant.W_GENESIS_PARADIGMA, CommonConstant.W_GENESIS_RESERV,
            CommonConstant.W_GENESIS, CommonConstant.W_COPILOT_COCPIT, CommonConstant.W_MILITARY_DEFENCE,
            CommonConstant.W_CO_PILOT_FIGHTER, CommonConstant.W_BUSINESS_GALAXIA, CommonConstant.W_MILITARY,
            CommonConstant.W_PILOT2_DARK_BLUE, CommonConstant.W_MILITARY_TEAM6, CommonConstant.W_RACER_BLUE,
            CommonConstant.W_RACER_RAZA, CommonConstant.W_RACER_RED, CommonConstant.W_RACER_GRAND_PRIX);

    WFApplication application;

    public BillingModule(WFApplication application) {
        this.application = application;
    }

    @Provides
    @ApplicationScope
    Billing provideBilling() {
        return new Billing(application, new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                // checkout 0.7.5 rejects an empty key here; this marker is no key and verifies nothing
                return "NO_KEY";
            }

            @Override
            public PurchaseVerifier getPurchaseVerifier() {
                // with an empty key checkout's own verifier rejects every purchase signature
                return Billing.newPurchaseVerifier("");
            }
        });
    }

    @Provides
    @ApplicationScope
    Checkout provideCheckout(Billing billing) {
        return Checkout.forApplication(billing, Products.create().add(ProductTypes.IN_APP, ID_WATCHFACES));
    }
}
