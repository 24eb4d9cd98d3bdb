/*
 * Event carrying a single setting key string, read through getKey.
 */
package com.cyrotor.market.event;

public class SettingsChangedEvent {
    private String key;

    public SettingsChangedEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
