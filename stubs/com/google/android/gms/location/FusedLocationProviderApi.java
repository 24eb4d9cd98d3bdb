// Stand-in for Google Play services' FusedLocationProviderApi: answers from Android's LocationManager (gps, then network).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private final Map<LocationListener, android.location.LocationListener> active = new HashMap<>();

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Returns LocationManager's last fix from gps, or else from network, rather than a fused
     * location; a provider that throws is skipped.
     */
    public Location getLastLocation(GoogleApiClient client) {
        for (String provider : PROVIDERS) {
            try {
                Location location = manager(client).getLastKnownLocation(provider);
                if (location != null) return location;
            } catch (RuntimeException e) {
                // provider absent or not permitted
            }
        }
        return null;
    }

    public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        removeLocationUpdates(client, listener);
        final android.location.LocationListener updates = listener::onLocationChanged;
        synchronized (active) {
            active.put(listener, updates);
        }
        final Location last = getLastLocation(client);
        if (last != null) new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (active) {
                if (active.get(listener) != updates) return;
            }
            listener.onLocationChanged(last);
        });
        for (String provider : PROVIDERS) {
            try {
                manager(client).requestLocationUpdates(provider, request.interval, 0, updates, Looper.getMainLooper());
            } catch (RuntimeException e) {
                // provider absent or not permitted
            }
        }
        // Gives status 0 even if every provider threw; Play services throws SecurityException when
        // location permission is missing.
        return new PendingResult<>(new Status(0));
    }

    public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener updates;
        synchronized (active) {
            updates = active.remove(listener);
        }
        if (updates != null) manager(client).removeUpdates(updates);
        return new PendingResult<>(new Status(0));
    }
}
