/*
 * Event wrapping one Checkout library Purchase, handing the object to subscribers unchanged
 * through getPurchase.
 */
package com.cyrotor.market.event;

import org.solovyev.android.checkout.Purchase;

public class PurchaseAcceptedEvent {
    private Purchase purchase;

    public PurchaseAcceptedEvent(Purchase purchase) {
        this.purchase = purchase;
    }

    public Purchase getPurchase() {
        return purchase;
    }
}
