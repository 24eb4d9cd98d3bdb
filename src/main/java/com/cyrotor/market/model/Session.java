/*
 * Mutable holder for a single token string.
 */
package com.cyrotor.market.model;

public class Session {

    String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
