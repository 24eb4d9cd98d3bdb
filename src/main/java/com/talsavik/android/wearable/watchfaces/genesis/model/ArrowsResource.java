/*
 * Holds the hour and minute hand bitmaps, which init reads from hour.png and minute.png under the
 * given folder; both getters return null until init has run.
 */
package com.talsavik.android.wearable.watchfaces.genesis.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    private Bitmap hour;
    private Bitmap minute;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        hour = createBitmapFromFile(wayToFiles + "/hour.png");
        minute = createBitmapFromFile(wayToFiles + "/minute.png");

    }

    public Bitmap getHour() {
        return hour;
    }

    public Bitmap getMinute() {
        return minute;
    }
}
