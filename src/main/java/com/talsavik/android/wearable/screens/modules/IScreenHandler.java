package com.talsavik.android.wearable.screens.modules;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Node;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.ustwo.clockwise.WatchFaceTime;

/**
 * Base for watch-face modules that react to service lifecycle and data events. Only onCreate and
 * onDestroy must be implemented. Every other callback does nothing by default, so a module
 * overrides only the events it needs.
 */
public abstract class IScreenHandler {

    public abstract void onCreate(MarketFaceService service);

    public abstract void onDestroy(MarketFaceService service);

    public void onScreenUpdated(IScreenFace screenFace) {
    }

    /**
     * @param dataEvents Changed data items
     */
    public void onDataChanged(DataEventBuffer dataEvents) {
    }

    /**
     * @param oldTime Old time
     * @param newTime New time
     */
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
    }

    /**
     * Event will happen when Market peer device successfully connected
     *
     * @param node Peer device object
     */
    public void onPeerConnected(Node node) {
    }

    /**
     * Event will happen when Market peer device successfully disconnected
     *
     * @param node Peer device object
     */
    public void onPeerDisconnected(Node node) {
    }

    /**
     * Event will happen when the Wearable API client successfully connected
     *
     * @param apiClient API client
     */
    public void onWearableAPIConnected(GoogleApiClient apiClient) {
    }
}
