package com.cyrotor.market;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Android's Geocoder as a device would answer it here: every instance (the app makes one per
 * lookup) gives the address the test set, for any coordinates.
 */
@Implements(Geocoder.class)
public class ShadowCityGeocoder {
    private static final List<Address> ADDRESSES = new ArrayList<>();

    public static void answer(String adminArea, String locality, String line, double lat, double lon) {
        Address address = new Address(Locale.US);
        address.setAdminArea(adminArea);
        address.setLocality(locality);
        address.setAddressLine(0, line);
        address.setLatitude(lat);
        address.setLongitude(lon);
        ADDRESSES.clear();
        ADDRESSES.add(address);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(ADDRESSES.subList(0, Math.min(maxResults, ADDRESSES.size())));
    }
}
