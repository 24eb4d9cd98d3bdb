package com.cyrotor.market.model;

/**
 * Query value "lat,lon" for the time zone request.
 */
public class LatLng {

    private String lat;
    private String lon;

    public LatLng(String lat, String lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String toString() {
        return lat + "," + lon;
    }
}
