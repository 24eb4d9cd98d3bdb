// Stand-in for com.ustwo.clockwise.ConnectedWatchFace (ustwo Clockwise library): a WatchFace with a Wearable GoogleApiClient
// that forwards data and peer events and sends data maps and messages to the connected nodes.
package com.ustwo.clockwise;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

/**
 * Builds a GoogleApiClient with Wearable.API plus any getAdditionalApis() and connects it in
 * onCreate. Once connected, it registers for data and node events and then calls
 * onWearableAPIConnected in a later main-thread post, after the subclass's onCreate. onDestroy
 * removes both listeners and disconnects. Suspension is ignored, and putMessage relies on
 * mWearableAPIHelper, so it needs onCreate to have run first.
 */
public abstract class ConnectedWatchFace extends WatchFace implements DataApi.DataListener, NodeApi.NodeListener {
    private GoogleApiClient googleApiClient;
    protected WearableAPIHelper mWearableAPIHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this).addApi(Wearable.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        Wearable.DataApi.addListener(googleApiClient, ConnectedWatchFace.this);
                        Wearable.NodeApi.addListener(googleApiClient, ConnectedWatchFace.this);
                        // After the subclass's onCreate has finished, as with a real asynchronous connection.
                        new Handler(Looper.getMainLooper()).post(() -> onWearableAPIConnected(googleApiClient));
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }
                });
        for (Api api : getAdditionalApis()) builder.addApi(api);
        googleApiClient = builder.build();
        mWearableAPIHelper = new WearableAPIHelper(googleApiClient);
        googleApiClient.connect();
    }

    @Override
    public void onDestroy() {
        Wearable.DataApi.removeListener(googleApiClient, this);
        Wearable.NodeApi.removeListener(googleApiClient, this);
        googleApiClient.disconnect();
        super.onDestroy();
    }

    protected Api[] getAdditionalApis() {
        return new Api[0];
    }

    public void onWearableAPIConnected(GoogleApiClient googleApiClient) {
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    @Override
    public void onPeerConnected(Node peer) {
    }

    @Override
    public void onPeerDisconnected(Node peer) {
    }

    protected void putMessage(String path, byte[] data, ResultCallback<MessageApi.SendMessageResult> callback) {
        mWearableAPIHelper.putMessage(path, data, callback);
    }
}
