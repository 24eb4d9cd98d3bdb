/*
 * Measures the distance in metres between two coordinate pairs through android.location.Location.
 */
package com.talsavik.android.wearable.util;

import android.location.Location;

public class DistanceUtils {

    /**
     * Longitude comes before latitude for each point. The metres from distanceTo are rounded to an
     * int and widened back to float, so 12.6 returns 13.0.
     */
    public static float calculateDistance(double longitude, double latitude, double lon, double lat) {
        Location locationA = new Location("");
        locationA.setLatitude(latitude);
        locationA.setLongitude(longitude);
        Location locationB = new Location("");
        locationB.setLatitude(lat);
        locationB.setLongitude(lon);
        return Math.round(locationA.distanceTo(locationB));
    }

}
