/*
 * Copies settings pushed from the phone into local preferences. For each data item whose URI
 * contains "/path_settings_changed", it saves every key of the item's DataMap through the settings
 * manager and picks the value type from the key name. onCreate registers with the default EventBus
 * and onDestroy unregisters, so the SettingsChangedEvent handler can only be called between the
 * two.
 */
package com.talsavik.android.wearable.modules.handler;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.cyrotor.market.event.SettingsChangedEvent;
import com.ustwo.clockwise.WatchFaceTime;

import de.greenrobot.event.EventBus;

public class SynsStorageHandler extends IFaceHandler {
    private MarketFaceService service;
    private long fitLastRequest = 0;

    @Override
    public void onCreate(MarketFaceService service) {
        this.service = service;
        // The guard keeps a repeated onCreate from registering twice, which EventBus refuses with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy(MarketFaceService service) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onFaceUpdated(IWatchFace watchFace) {

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        syncStorage(dataEvents);
    }


    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {

    }

    public void onEvent(final SettingsChangedEvent event) {


    }

    private void syncStorage(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            Uri uri = event.getDataItem().getUri();
            // The DataMap is built for every event before the URI is checked, so items from other
            // paths are parsed too.
            DataMap response = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
            // This is a substring match on the whole URI, so any path that contains this text
            // qualifies, including one with a prefix or suffix.
            if (uri.toString().contains("/path_settings_changed")) {
                for (String key : response.keySet()) {
                    // keys ending in "TIME" carry long values, all others strings
                    if (key.endsWith("TIME")) {
                        // The match is case-sensitive, so "SYNC_TIME" is read as a long but
                        // "sync_time" as a string.
                        long responseL = response.getLong(key);
                        service.getSettingsManager().saveInPref(key, responseL);
                    } else {
                        String responseS = response.getString(key);
                        Log.w(MarketFaceService.TAG, "responseS:" + responseS);
                        // The String overload of saveInPref is chosen here, matching the long
                        // overload used above.
                        service.getSettingsManager().saveInPref(key, responseS);
                    }
                }
            }
        }
    }

}
