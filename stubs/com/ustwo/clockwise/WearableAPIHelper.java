// Stand-in for com.ustwo.clockwise.WearableAPIHelper (ustwo Clockwise library): puts data maps and sends messages to the connected nodes.
package com.ustwo.clockwise;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;

/**
 * putDataMap copies the given map into a request at the path before putting it. putMessage first
 * asks for the connected nodes, then sends to each one, so the callback runs once per node and
 * never when none is connected.
 */
public class WearableAPIHelper {
    private final GoogleApiClient googleApiClient;

    public WearableAPIHelper(GoogleApiClient googleApiClient) {
        this.googleApiClient = googleApiClient;
    }

    public void putDataMap(String path, DataMap dataMap, ResultCallback<DataApi.DataItemResult> callback) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(dataMap);
        PendingResult<DataApi.DataItemResult> result = Wearable.DataApi.putDataItem(googleApiClient, request.asPutDataRequest());
        if (callback != null) result.setResultCallback(callback);
    }

    public void putMessage(String path, byte[] data, ResultCallback<MessageApi.SendMessageResult> callback) {
        Wearable.NodeApi.getConnectedNodes(googleApiClient).setResultCallback(nodes -> {
            for (Node node : nodes.getNodes()) {
                PendingResult<MessageApi.SendMessageResult> result =
                        Wearable.MessageApi.sendMessage(googleApiClient, node.getId(), path, data);
                if (callback != null) result.setResultCallback(callback);
            }
        });
    }
}
