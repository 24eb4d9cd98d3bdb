package com.cyrotor.market;

import android.service.wallpaper.WallpaperService;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's end of the data layer for phone-side tests: it sends the watch's messages and keeps
 * every data item that reaches the watch (path and map), in order.
 */
public final class WatchEnd {
    public final List<String> paths = new ArrayList<>();
    public final List<DataMap> items = new ArrayList<>();
    private final GoogleApiClient client;

    public WatchEnd() {
        // a client whose context is a wallpaper service is the watch side of the hub
        client = new GoogleApiClient.Builder(new WallpaperService() {
            @Override
            public Engine onCreateEngine() {
                return null;
            }
        }).addApi(Wearable.API).build();
        client.connect();
        Wearable.DataApi.addListener(client, events -> {
            for (DataEvent event : events) {
                paths.add(event.getDataItem().getUri().getPath());
                items.add(DataMapItem.fromDataItem(event.getDataItem()).getDataMap());
            }
        });
    }

    public void send(String path, byte[] data) {
        Wearable.MessageApi.sendMessage(client, "phone", path, data);
    }

    /** The last value of a setting that reached the watch, or null. */
    public String last(String key) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).keySet().contains(key)) return items.get(i).getString(key);
        }
        return null;
    }

    public int count(String key) {
        int n = 0;
        for (DataMap item : items) if (item.keySet().contains(key)) n++;
        return n;
    }
}
