/*
 * Holds square and round image paths for a preview and builds absolute URLs by prefixing a server
 * base taken from the market.server system property, with a built-in default host when that
 * property is unset. The static CommonConstant.isRound flag chooses which stored path getImageURL
 * and getActual use.
 */
package com.cyrotor.market.model;

import com.cyrotor.market.CommonConstant;

import java.io.Serializable;

public class Preview implements Serializable {
    private String square_url;
    private String circle_url;

    public String getImageURL() {
        // Returns the bare stored path without the server base; getActual adds the base in front.
        return CommonConstant.isRound ? circle_url : square_url;
    }

    public void setSquareUrl(String square_url) {
        this.square_url = square_url;
    }

    public void setCircleUrl(String circle_url) {
        this.circle_url = circle_url;
    }

    public String getSquareUrl() {
        return System.getProperty("market.server", "http://api.sample-host.example") + square_url;
    }

    public String getCircleUrl() {
        return System.getProperty("market.server", "http://api.sample-host.example") + circle_url;
    }

    public String getActual() {
        return System.getProperty("market.server", "http://api.sample-host.example") + getImageURL();
    }
}
