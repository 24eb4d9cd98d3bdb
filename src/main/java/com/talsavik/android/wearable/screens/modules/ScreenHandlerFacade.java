/*
 * Combines several screen handlers behind one IScreenHandler, so the service can deliver each
 * lifecycle, data, time and peer callback once and have it forwarded to every registered module.
 * Modules are kept in one list. Every override loops over that list in the order the modules were
 * added and passes its arguments on unchanged. No callback returns a value, so modules cannot see
 * or affect one another's handling.
 */
package com.talsavik.android.wearable.screens.modules;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Node;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.ustwo.clockwise.WatchFaceTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScreenHandlerFacade extends IScreenHandler {

    /**
     * Dispatch follows insertion order. Adding the same module twice makes it receive every
     * callback twice.
     */
    List<IScreenHandler> modules = new ArrayList<>();

    public void add(IScreenHandler module) {
        modules.add(module);
    }

    public void addAll(List<IScreenHandler> module) {
        modules.addAll(module);
    }

    /**
     * Arrays.asList wraps the varargs array and its elements are copied into modules, so later
     * changes to the array do not alter dispatch.
     */
    public void addAll(IScreenHandler... module) {
        modules.addAll(Arrays.asList(module));
    }

    @Override
    public void onCreate(MarketFaceService service) {
        // A module added after onCreate has run never receives onCreate, but it still receives
        // every later callback.
        for (IScreenHandler module : modules) {
            module.onCreate(service);
        }
    }

    @Override
    public void onDestroy(MarketFaceService service) {
        for (IScreenHandler module : modules) {
            module.onDestroy(service);
        }
    }

    @Override
    public void onScreenUpdated(IScreenFace screenFace) {
        for (IScreenHandler module : modules) {
            module.onScreenUpdated(screenFace);
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        for (IScreenHandler module : modules) {
            module.onDataChanged(dataEvents);
        }
    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        for (IScreenHandler module : modules) {
            module.onTimeChanged(oldTime, newTime);
        }
    }

    @Override
    public void onPeerConnected(Node node) {
        for (IScreenHandler module : modules) {
            module.onPeerConnected(node);
        }
    }

    @Override
    public void onPeerDisconnected(Node node) {
        for (IScreenHandler module : modules) {
            module.onPeerDisconnected(node);
        }
    }

    @Override
    public void onWearableAPIConnected(GoogleApiClient apiClient) {
        for (IScreenHandler module : modules) {
            module.onWearableAPIConnected(apiClient);
        }
    }
}
