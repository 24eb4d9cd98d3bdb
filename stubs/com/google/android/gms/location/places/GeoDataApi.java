// Stand-in for Google Play services' GeoDataApi: autocomplete and place details from the city table /cities.csv.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoDataApi {
    private static List<Place> cities;

    /**
     * Places come only from the bundled /cities.csv, which is loaded once; the header line is
     * skipped, and rows with fewer than five fields are dropped.
     */
    private static synchronized List<Place> cities() {
        if (cities == null) {
            List<Place> list = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(GeoDataApi.class.getResourceAsStream("/cities.csv"), "UTF-8"))) {
                in.readLine();
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split(",");
                    if (f.length < 5) continue;
                    LatLng latLng = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    list.add(new Place(f[2] + ":" + f[0], f[0], f[0] + ", " + f[1], latLng));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            cities = list;
        }
        return cities;
    }

    /**
     * Bounds and filter are ignored; a city matches when its "City, Country" text starts with the
     * trimmed query, ignoring case, and a blank query gives no matches.
     */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query, LatLngBounds bounds, AutocompleteFilter filter) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (!q.isEmpty()) {
            for (Place city : cities()) {
                if (city.address.toLowerCase(Locale.ROOT).startsWith(q)) predictions.add(new AutocompletePrediction(city.getId(), city.address));
            }
        }
        return new PendingResult<>(new AutocompletePredictionBuffer(predictions));
    }

    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        List<Place> places = new ArrayList<>();
        for (String id : placeIds) {
            for (Place city : cities()) if (city.getId().equals(id)) places.add(city);
        }
        return new PendingResult<>(new PlaceBuffer(places));
    }
}
