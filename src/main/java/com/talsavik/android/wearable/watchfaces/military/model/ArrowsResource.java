/*
 * Loads and exposes one set of hand bitmaps for the military face: 12-hour and 24-hour hour hands,
 * plus minute, second and compass hands. Each is read from a fixed file name under the given
 * directory.
 */
package com.talsavik.android.wearable.watchfaces.military.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    /**
     * Must be set through setAmbient before init; when it is true, the second hand is not loaded
     * and getSecond returns null.
     */
    private boolean isAmbient;

    private Bitmap hour12;
    private Bitmap minute;
    private Bitmap second;
    private Bitmap hour24;
    private Bitmap compass;

    public ArrowsResource(AssetManager assets, boolean isRound) {
        super(assets, isRound);
    }

    public void init(String wayOfArrows) {
        hour12 = createBitmapFromFile(wayOfArrows + "/hour12.png");
        hour24 = createBitmapFromFile(wayOfArrows + "/hour24.png");
        if (!isAmbient) {
            second = createBitmapFromFile(wayOfArrows + "/second.png");
        }
        minute = createBitmapFromFile(wayOfArrows + "/minute.png");
        compass = createBitmapFromFile(wayOfArrows + "/compass.png");
    }

    public void setAmbient(boolean ambient) {
        isAmbient = ambient;
    }

    public Bitmap getHour12() {
        return hour12;
    }

    public Bitmap getHour24() {
        return hour24;
    }

    public Bitmap getSecond() {
        return second;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public Bitmap getCompass() {
        return compass;
    }
}
