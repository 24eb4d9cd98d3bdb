/*
 * Event carrying a raw JSON string that subscribers parse themselves.
 */
package com.cyrotor.market.event;

public class NewFacesMessageEvent {
    private String json;

    public NewFacesMessageEvent(String json) {
        this.json = json;
    }

    public String getJson() {
        return json;
    }

}
