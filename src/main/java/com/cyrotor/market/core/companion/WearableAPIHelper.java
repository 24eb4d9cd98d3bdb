/*
 * Builds a GoogleApiClient that holds only the Wearable API and starts connecting it as soon as
 * the object is constructed. Both put methods then write data items to the data layer through that
 * one client. putDataMap copies a caller's DataMap under a path into a fresh request.
 * sendDataRequest passes on a request the caller has already built. Neither method checks whether
 * the client has finished connecting.
 */
package com.cyrotor.market.core.companion;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

/**
 * The phone's connection to the Wearable data layer; puts data items for the watch.
 */
public class WearableAPIHelper {

    /**
     * Shared by both put methods. It is connected once, in the constructor, and this class never
     * disconnects it.
     */
    GoogleApiClient googleApiClient;

    public WearableAPIHelper(Context context) {
        googleApiClient = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        // connect() works asynchronously, so a put made right after construction can reach the
        // client before the connection is up.
        googleApiClient.connect();
    }

    /**
     * callback may be null.
     */
    public void putDataMap(String path, DataMap dataMap, ResultCallback<DataApi.DataItemResult> callback) {
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create(path);
        // putAll copies the caller's entries into the request's own DataMap, so the request
        // carries the given path plus exactly those entries.
        putDataMapRequest.getDataMap().putAll(dataMap);
        PendingResult<DataApi.DataItemResult> result =
                Wearable.DataApi.putDataItem(googleApiClient, putDataMapRequest.asPutDataRequest());
        // With no callback, the PendingResult is dropped and the outcome of the put goes
        // unobserved.
        if (callback != null) {
            result.setResultCallback(callback);
        }
    }

    public void sendDataRequest(PutDataRequest request) {
        // Sends the caller's request as built, with no callback attached.
        Wearable.DataApi.putDataItem(googleApiClient, request);
    }
}
