/*
 * Event wrapping the Checkout library's Inventory.Products so subscribers receive the loaded
 * product set in one object.
 */
package com.cyrotor.market.event;

import org.solovyev.android.checkout.Inventory;

public class InventoryLoadedEvent {
    Inventory.Products products;

    public InventoryLoadedEvent(Inventory.Products products) {
        this.products = products;
    }

    public Inventory.Products getProducts() {
        return products;
    }
}
