/*
 * Supplies an auto-complete list of places. Typed text runs through a Filter that, off the UI
 * thread, asks the Places API for predictions over the whole world and keeps those whose place
 * types pass a type check. It then fetches each kept place by id to add coordinates and a name.
 * The constructor starts the GoogleApiClient connection, and the connection callbacks set the flag
 * that gates each query, so text typed before onConnected produces no list. Results reach
 * mResultList only in publishResults, which getCount and getItem read; callers end the connection
 * with disconnect.
 */
package com.cyrotor.market.ui.adapter.autocomplite;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.cyrotor.market.model.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LocationAdapter extends ArrayAdapter<Location> implements Filterable, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "AutocompleteAdapter";

    /**
     * Current results returned by this adapter.
     */
    private List<Location> mResultList;
    /**
     * Created in the constructor through rebuildGoogleApiClient with this adapter as both the
     * connection listener and the failure listener; all Places queries and the disconnect call go
     * through it.
     */
    private GoogleApiClient mGoogleApiClient;
    /**
     * Latitudes from -85 to 85 and all longitudes, passed as the bounds of every prediction
     * request so it covers the whole world.
     */
    private static final LatLngBounds BOUNDS_WHOLE_WORLD = new LatLngBounds(
            new LatLng(-85, -180), new LatLng(85, 180));
    /**
     * When true, the type check in getAutocomplete accepts any prediction that has at least one
     * place type; set through setFullLocation.
     */
    private boolean fullLocation;
    /**
     * Written only by the three connection callbacks and read on the filter thread; while it is
     * false, getAutocomplete returns null, which clears the shown list.
     */
    private boolean isSuccessConnected;

    public LocationAdapter(Context context, int resource) {
        super(context, resource);
        // The connection starts here and completes asynchronously; until onConnected runs,
        // filtering yields no results.
        rebuildGoogleApiClient(context);
    }

    /**
     * Disconnects only a client that is currently connected; the log line is written in both
     * cases.
     */
    public void disconnect() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
        Log.i(TAG, "GoogleApiClient for auto cimpleat disconect");
    }

    /**
     * Synchronized on the adapter, so two rebuilds cannot interleave the assignment of the new
     * client and its connect call.
     */
    protected synchronized void rebuildGoogleApiClient(Context context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .build();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public int getCount() {
        // Zero before the first published result and after a query made while disconnected,
        // because both leave mResultList null.
        return mResultList != null ? mResultList.size() : 0;
    }

    @Override
    public Location getItem(int position) {
        // Indexes the list last published by the filter; valid positions are bounded by getCount.
        return mResultList.get(position);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter. performFiltering runs on the Filter's worker thread,
        // which is why the blocking waits in getAutocomplete happen there and not on the UI
        // thread.
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    // Retrieve the autocomplete results. The list shown changes only in
                    // publishResults, on the UI thread.
                    List<Location> resultList = getAutocomplete(constraint);

                    // Assign the data to the FilterResults
                    filterResults.values = resultList;
                    if (resultList != null) {
                        filterResults.count = resultList.size();
                    }
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // A null constraint (cleared text) keeps the previous list, although the data set
                // is still marked invalid because its count is 0.
                if (constraint != null) {
                    mResultList = (List<Location>) results.values;
                }
                // Example: three kept places give count 3 and a refresh; an empty or failed query
                // gives count 0 and invalidates the data set.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
        return filter;
    }

    /**
     * Blocks for up to 60 s on each of two Places calls. It returns null when the client is not
     * connected, an empty list when the prediction call fails, and otherwise the kept predictions
     * with coordinates and city filled in.
     */
    private List<Location> getAutocomplete(CharSequence constraint) {
        List<Location> resultList;
        if (isSuccessConnected) {
            // Submit the query to the autocomplete API and retrieve a PendingResult that will
            // contain the results when the query completes.
            PendingResult<AutocompletePredictionBuffer> results =
                    Places.GeoDataApi
                            .getAutocompletePredictions(mGoogleApiClient, constraint.toString(),
                                    BOUNDS_WHOLE_WORLD,null);

            // This method should have been called off the main UI thread. Block and wait for at most 60s
            // for a result from the API.
            AutocompletePredictionBuffer autocompletePredictions = results
                    .await(60, TimeUnit.SECONDS);

            // Confirm that the query completed successfully, otherwise return an empty list
            final Status status = autocompletePredictions.getStatus();
            if (!status.isSuccess()) {
                Log.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
                Log.e("SampleActivityBase", "AutocompleteAdapter:Error:" + status.toString());
                // The buffer is released here because this early return skips the release at the
                // end of the method.
                autocompletePredictions.release();
                return Collections.emptyList();
            }

            // Copy the results into our own data structure, because we can't hold onto the buffer.
            // AutocompletePrediction objects encapsulate the API response (place ID and description).
            Log.i(TAG, "Query completed. Received " + autocompletePredictions.getCount()
                    + " predictions.");
            Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
            // Sized to the full prediction count as an upper bound; the type check may keep fewer.
            resultList = new ArrayList<Location>(autocompletePredictions.getCount());
            while (iterator.hasNext()) {
                AutocompletePrediction prediction = iterator.next();
                boolean typeReturn = false;
                // A prediction is kept once any of its types is one of the listed ones,
                // or always when full locations are requested.
                for (Integer type : prediction.getPlaceTypes()) {
                    // Worked case: with fullLocation false, types {Place.TYPE_LOCALITY, x} set the
                    // flag on the first type, and the leading typeReturn keeps it true for x. A
                    // prediction with no types never enters the loop and is dropped even when
                    // fullLocation is true.
                    if (typeReturn
                            || type == Place.TYPE_LOCALITY
                            || type == 1022
                            || type == 1023
                            || type == 1024
                            || type == 1025
                            || type == 1026
                            || type == 1027
                            || type == 1001
                            || type == 1002
                            || type == 1003
                            || fullLocation) {
                        typeReturn = true;
                    } else {
                        typeReturn = false;
                    }
                }
                if (typeReturn) {
                    // Only the id and the description come from the prediction; latitude,
                    // longitude and city are set after the place lookup below.
                    Location location = new Location();
                    location.setPlaceId(prediction.getPlaceId());
                    location.setDescription(prediction.getDescription());
                    resultList.add(location);
                }

            }
            // Ids of the kept predictions, in list order, for a single batched place lookup.
            String[] id = new String[resultList.size()];

            for (int i = 0; i < resultList.size();i++) {
                id[i] = resultList.get(i).getPlaceId();
            }

            PendingResult<PlaceBuffer> resultsr =
                    Places.GeoDataApi.getPlaceById(mGoogleApiClient, id);

            // This method should have been called off the main UI thread. Block and wait for at most 60s
            // for a result from the API.
            PlaceBuffer places = resultsr.await(60, TimeUnit.SECONDS);
            // Each returned place is matched to the locations by id, so every location sharing
            // that id gets the same values, and a location with no matching place gets no
            // coordinates or city set here. Coordinates are stored as text, e.g. 48.85 becomes
            // "48.85".
            for (Place place : places) {
                for(Location location : resultList){
                    if(place.getId().equals(location.getPlaceId())){
                        location.setLat(String.valueOf(place.getLatLng().latitude));
                        location.setLon(String.valueOf(place.getLatLng().longitude));
                        location.setCity((String) place.getName());
                    }
                }
            }


            // Release the buffers now that all data has been copied.
            places.release();
            autocompletePredictions.release();
        } else {
            Log.e(TAG, "Google API client is not connected for autocomplete query.");
            // Null rather than empty, so performFiltering leaves the count at 0 and publishResults
            // sets mResultList to null.
            resultList = null;
        }
        return resultList;
    }

    /**
     * Affects only the next filtering pass; a list already shown is not filtered again.
     */
    public void setFullLocation(boolean fullLocation) {
        this.fullLocation = fullLocation;
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Called by the client once it has connected; from this point getAutocomplete sends real
        // queries.
        isSuccessConnected = true;
        Log.i(TAG, "onConnected:" + bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Queries return null until onConnected fires again.
        isSuccessConnected = false;
        Log.i(TAG, "onConnectionSuspended:" + i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failures are only logged and nothing here retries, so queries keep returning null unless
        // rebuildGoogleApiClient runs again.
        isSuccessConnected = false;
        Log.i(TAG, "onConnectionFailed:" + connectionResult.toString());
    }
}
