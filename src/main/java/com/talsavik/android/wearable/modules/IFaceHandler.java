/*
 * Base type for the service's modules: subclasses must implement creation and destruction and may
 * override any of the remaining callbacks, whose default bodies do nothing.
 */
package com.talsavik.android.wearable.modules;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Node;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.ustwo.clockwise.WatchFaceTime;

public abstract class IFaceHandler {

    public abstract void onCreate(MarketFaceService service);

    public abstract void onDestroy(MarketFaceService service);

    /**
     * Empty defaults let a module react only to the events it needs.
     */
    public void onFaceUpdated(IWatchFace facade) {

    }

    public void onDataChanged(DataEventBuffer dataEventBuffer) {

    }

    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {

    }

    public void onPeerConnected(Node node) {

    }

    public void onPeerDisconnected(Node node) {

    }

    public void onWearableAPIConnected(GoogleApiClient mGoogleApiClient) {

    }

}
