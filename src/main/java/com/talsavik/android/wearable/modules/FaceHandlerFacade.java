/*
 * Composite handler that passes every lifecycle, face, data, time, peer and connection callback on
 * to a list of registered handlers, in registration order. Because it is itself an IFaceHandler,
 * it can stand wherever a single handler is expected, including inside another facade. Handlers
 * are appended without a duplicate check, so one added twice receives each callback twice. An
 * exception from one handler ends the loop, and later handlers miss that call.
 */
package com.talsavik.android.wearable.modules;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Node;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.ustwo.clockwise.WatchFaceTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FaceHandlerFacade extends IFaceHandler {

    /**
     * This list is package-private and unsynchronized; adding a handler while a dispatch loop
     * iterates over it can throw ConcurrentModificationException.
     */
    List<IFaceHandler> modules = new ArrayList<>();

    public void add(IFaceHandler module) {
        this.modules.add(module);
    }

    public void addAll(List<IFaceHandler> module) {
        this.modules.addAll(module);
    }

    /**
     * Varargs form; called with no arguments, it adds nothing.
     */
    public void addAll(IFaceHandler... module) {
        this.modules.addAll(Arrays.asList(module));
    }

    @Override
    public void onCreate(MarketFaceService service) {
        for (IFaceHandler module : modules) {
            module.onCreate(service);
        }
    }

    @Override
    public void onDestroy(MarketFaceService service) {
        for (IFaceHandler module : modules) {
            module.onDestroy(service);
        }
    }

    @Override
    public void onFaceUpdated(IWatchFace facade) {
        for (IFaceHandler module : modules) {
            module.onFaceUpdated(facade);
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        for (IFaceHandler module : modules) {
            module.onDataChanged(dataEventBuffer);
        }
    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        for (IFaceHandler module : modules) {
            module.onTimeChanged(oldTime, newTime);
        }
    }

    @Override
    public void onPeerConnected(Node node) {
        for (IFaceHandler module : modules) {
            module.onPeerConnected(node);
        }
    }

    @Override
    public void onPeerDisconnected(Node node) {
        for (IFaceHandler module : modules) {
            module.onPeerDisconnected(node);
        }
    }

    @Override
    public void onWearableAPIConnected(GoogleApiClient mGoogleApiClient) {
        for (IFaceHandler module : modules) {
            module.onWearableAPIConnected(mGoogleApiClient);
        }
    }

}
