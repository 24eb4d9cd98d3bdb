/*
 * Holds the hour, minute, second and battery bitmaps for one watch face, all read from a single
 * folder; the asset manager and round flag are passed to ResourceItem.
 */
package com.talsavik.android.wearable.watchfaces.racer_raza.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    private Bitmap hour;
    private Bitmap minute;
    private Bitmap second;
    private Bitmap battery;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    /**
     * Run this before the getters, which return null until then; "mod/arrows" reads
     * "mod/arrows/hour.png" and so on, so give the path without a trailing slash.
     */
    public void init(String wayToFiles){
        hour = createBitmapFromFile(wayToFiles+"/hour.png");
        minute = createBitmapFromFile(wayToFiles+"/minute.png");
        second = createBitmapFromFile(wayToFiles+"/second.png");
        battery = createBitmapFromFile(wayToFiles+"/battery.png");
    }

    public Bitmap getBattery() {
        return battery;
    }

    public Bitmap getHour() {
        return hour;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public Bitmap getSecond() {
        return second;
    }
}
