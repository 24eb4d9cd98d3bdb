/*
 * Holds the five bitmaps of one arrow set: hour, minute, second, weekday arrow and battery arrow,
 * each loaded from a fixed file name inside the folder passed to init.
 */
package com.talsavik.android.wearable.watchfaces.admiral_regatta.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    private Bitmap hour;
    private Bitmap minute;
    private Bitmap second;

    private Bitmap dayArrow;
    private Bitmap energy;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);

    }

    /**
     * Each getter returns null until this runs, since the fields start unset; calling it again
     * replaces all five bitmaps.
     */
    public void init(String wayToFiles) {
        hour = createBitmapFromFile(wayToFiles + "/hour.png");
        minute = createBitmapFromFile(wayToFiles + "/minute.png");
        second = createBitmapFromFile(wayToFiles + "/second.png");
        dayArrow = createBitmapFromFile(wayToFiles + "/day_arrow.png");
        energy = createBitmapFromFile(wayToFiles + "/energy.png");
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

    public Bitmap getDayArrow() {
        return dayArrow;
    }

    public Bitmap getEnergy() {
        return energy;
    }
}
