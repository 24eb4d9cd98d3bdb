// Stand-in for Google Play services' Place: a city of the table /cities.csv.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    public static final int TYPE_LOCALITY = 1009;
    private final String id, name;
    /**
     * There is no getAddress here, unlike the library, so package code reads this field.
     */
    final String address;
    private final LatLng latLng;

    Place(String id, String name, String address, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public CharSequence getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
