/*
 * Event carrying one Checkout Sku, set at construction and read through getSku.
 */
package com.cyrotor.market.event;

import org.solovyev.android.checkout.Sku;

public class PurchaseRequestEvent {
    Sku sku;

    public PurchaseRequestEvent(Sku sku) {
        this.sku = sku;
    }

    public Sku getSku() {
        return sku;
    }
}
