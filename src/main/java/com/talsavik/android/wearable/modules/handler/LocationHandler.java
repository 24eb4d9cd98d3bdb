/*
 * Reports the watch's location to the phone and stores it in local settings. When the service
 * reports the Wearable API connected, it subscribes through LocationUtils with that client. Each
 * non-null fix is copied into a BaseLocation with only latitude and longitude, saved via the
 * settings manager and sent as JSON in a KEY_WEAR_LOCATION message. onCreate must run first so
 * that the service is set.
 */
package com.talsavik.android.wearable.modules.handler;

import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.wearable.Node;
import com.google.gson.Gson;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.cyrotor.market.model.BaseLocation;
import com.cyrotor.market.util.LocationUtils;

public class LocationHandler extends IFaceHandler {
    private MarketFaceService service;
    @Override
    public void onCreate(MarketFaceService service) {
        this.service = service;
    }

    @Override
    public void onDestroy(MarketFaceService service) {

    }

    @Override
    public void onWearableAPIConnected(GoogleApiClient googleApiClient) {
        requestCurrentLocation(googleApiClient);
    }

    private void requestCurrentLocation(GoogleApiClient googleApiClient) {
        LocationUtils.subscribeOnCurrentLocation(googleApiClient, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Null fixes are ignored, which leaves the stored and sent location unchanged.
                if (location != null) {
                    Log.e("LocationHandler", location.getLatitude() + " " + location.getLongitude());
                    BaseLocation baseLocation = new BaseLocation();
                    baseLocation.setLatitude(location.getLatitude());
                    baseLocation.setLongitude(location.getLongitude());

                    service.getSettingsManager().setWearLocation(baseLocation);
                    // Gson serialises the BaseLocation, and the JSON text is sent as bytes in the
                    // platform default charset.
                    service.putMessage("KEY_WEAR_LOCATION", new Gson().toJson(baseLocation).getBytes(), null);

                }

            }
        });
    }

    @Override
    public void onPeerDisconnected(Node peer) {
        if (!hasGps()) {
        }
    }

    /**
     * True only when the package manager reports the GPS hardware feature.
     */
    private boolean hasGps() {
        return service.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

}
