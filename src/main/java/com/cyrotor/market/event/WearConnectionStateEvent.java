/*
 * Event carrying one primitive connected flag, read through isConnected.
 */
package com.cyrotor.market.event;

public class WearConnectionStateEvent {
    boolean connected;

    public WearConnectionStateEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }

}
