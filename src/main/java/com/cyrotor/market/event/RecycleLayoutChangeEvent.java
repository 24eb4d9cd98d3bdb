/*
 * Event carrying one LayoutType value, stored at construction and exposed through getType.
 */
package com.cyrotor.market.event;

import com.cyrotor.market.LayoutType;

public class RecycleLayoutChangeEvent {

    LayoutType type;

    public RecycleLayoutChangeEvent(LayoutType type) {
        this.type = type;
    }

    public LayoutType getType() {
        return type;
    }
}
