/*
 * Event carrying one token string, set at construction and read through getToken.
 */
package com.cyrotor.market.event;

public class ConsumeRequestEvent {
    String token;

    public ConsumeRequestEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
