/*
 * Holds the five hand bitmaps of one mode, loaded from PNG files in a single asset folder. Each
 * getter returns null until init has run.
 */
package com.talsavik.android.wearable.watchfaces.military_defence.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem{


    private Bitmap hour;
    private Bitmap minute;
    private Bitmap second;
    private Bitmap power;
    private Bitmap compass;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    /**
     * Each file name adds its own slash, so the path should have no trailing slash; "dir/arrows"
     * becomes "dir/arrows/hour.png".
     */
    public void init(String wayToFiles) {

        hour = createBitmapFromAsset(wayToFiles + "/hour.png");
        power = createBitmapFromAsset(wayToFiles + "/power.png");
        second = createBitmapFromAsset(wayToFiles + "/second.png");
        minute = createBitmapFromAsset(wayToFiles + "/minute.png");
        compass = createBitmapFromAsset(wayToFiles + "/compass.png");
    }

    public Bitmap getHour() {
        return hour;
    }

    public Bitmap getSecond() {
        return second;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public Bitmap getPower() {
        return power;
    }

    public Bitmap getCompass() {
        return compass;
    }

}
