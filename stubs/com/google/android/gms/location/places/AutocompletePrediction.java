// Stand-in for Google Play services' AutocompletePrediction: a city ("City, Country").
package com.google.android.gms.location.places;

import java.util.Collections;
import java.util.List;

public class AutocompletePrediction {
    private final String placeId, description;

    AutocompletePrediction(String placeId, String description) {
        this.placeId = placeId;
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Always TYPE_LOCALITY, since every prediction here is a city.
     */
    public List<Integer> getPlaceTypes() {
        return Collections.singletonList(Place.TYPE_LOCALITY);
    }
}
