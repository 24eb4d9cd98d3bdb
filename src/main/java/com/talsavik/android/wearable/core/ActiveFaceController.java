/*
 * Keeps the watch showing the face the peer has selected. On creation and on each peer connection
 * it refreshes the face locally, then after 400 ms asks the peer for the current face. While the
 * placeholder VoidFace is active, time ticks repeat that request at most once per interval. Data
 * items whose URI contains the settings-changed path and carry a CURRENT_WATCHFACE key trigger
 * updateFace unless the settings manager's installing flag is set. onCreate must run first,
 * because every other method uses the stored service.
 */
package com.talsavik.android.wearable.core;

import android.net.Uri;
import android.os.Handler;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Node;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.watchfaces.VoidFace;
import com.ustwo.clockwise.WatchFaceTime;

public class ActiveFaceController {

    // Minimum interval in ms between current-face requests while the void face is shown
    private static final double VOID_REQUEST = 10_000;
    /**
     * This starts at zero, so the first tick with the VoidFace active always sends, since the
     * current time exceeds 10000 + 0.
     */
    private long lastVoidRequest;
    private MarketFaceService service;

    public void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            Uri uri = event.getDataItem().getUri();
            DataMap map = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
            if (uri.toString().contains("/path_settings_changed")) {
                for (String key : map.keySet()) {
                    if (key.equals("CURRENT_WATCHFACE")) {
                        if (!service.getSettingsManager().getIsInstallingFace().get()) {
                            service.updateFace();
                        }
                    }
                }
            }
        }
    }

    public void onCreate(MarketFaceService service) {
        this.service = service;
        requestActualWatchface();
    }

    private void requestActualWatchface() {
        service.updateFace();
        // new Handler() binds to the calling thread's Looper, so onCreate and onPeerConnected must
        // run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                service.putMessage("GET_CURRENT_W_FACE", null, null);
            }

        }, 400);
    }

    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        if (service.getActiveWatchFace() instanceof VoidFace && System.currentTimeMillis() > VOID_REQUEST + lastVoidRequest) {
            lastVoidRequest = System.currentTimeMillis();
            service.putMessage("GET_CURRENT_W_FACE", null, null);
        }
    }

    public void onPeerConnected(Node node) {
        requestActualWatchface();
    }
}
