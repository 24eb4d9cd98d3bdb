/*
 * Static helpers over the fused location provider, each taking a GoogleApiClient that must already
 * be connected. getLastLocation returns the provider's cached fix, which can be null, and
 * subscribeOnCurrentLocation asks for repeated updates that go to the given listener.
 */
package com.cyrotor.market.util;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Fused location calls shared by the phone and the watch.
 */
public class LocationUtils {

    /**
     * 1000 * 60 * 5 = 300,000 ms, i.e. five minutes.
     */
    private static final long UPDATE_INTERVAL = 1000 * 60 * 5;

    public static Location getLastLocation(GoogleApiClient googleApiClient) {
        return LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
    }

    public static void subscribeOnCurrentLocation(GoogleApiClient googleApiClient, LocationListener locationListener) {
        // Balanced power accuracy trades precision for battery; the five-minute interval is a
        // target, and updates can come faster or slower.
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
                .setInterval(UPDATE_INTERVAL);
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, locationListener);
    }
}
