/*
 * Event carrying a single connectivity flag, read through isConected.
 */
package com.cyrotor.market.event;

public class InternetControlEvent {
    boolean isConected;

    /**
     * The Boolean argument is auto-unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public InternetControlEvent(Boolean isConected) {
        this.isConected = isConected;
    }

    public boolean isConected() {
        return isConected;
    }
}
