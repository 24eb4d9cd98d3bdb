// Stand-in for Google Play services' WearableListenerService: a phone-side Hub listener from onCreate to onDestroy.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

/**
 * Events reach this listener only through Hub, which it joins in onCreate, because onBind returns
 * null rather than the binder Play services expects from a bound listener.
 */
public abstract class WearableListenerService extends Service
        implements DataApi.DataListener, MessageApi.MessageListener, NodeApi.NodeListener {
    @Override
    public void onCreate() {
        super.onCreate();
        Hub.addService(this);
    }

    @Override
    public void onDestroy() {
        Hub.presence(0, false, this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
    }

    @Override
    public void onPeerConnected(Node peer) {
    }

    @Override
    public void onPeerDisconnected(Node peer) {
    }

    public void onConnectedNodes(List<Node> connectedNodes) {
    }
}
