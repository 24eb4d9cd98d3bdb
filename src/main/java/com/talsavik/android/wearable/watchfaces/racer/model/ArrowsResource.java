/*
 * Holds the arrow bitmaps for one mode: the battery arrow is always loaded, and the second arrow
 * only when not ambient. setAmbient must be called before init for the flag to take effect.
 */
package com.talsavik.android.wearable.watchfaces.racer.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    private Bitmap second;
    private Bitmap battery;
    private boolean isAmbient = false;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        if (!isAmbient) {
            // In ambient mode this stays null, so getSecond returns null for ambient packs.
            second = createBitmapFromFile(wayToFiles + "/second.png");
        }
        battery = createBitmapFromFile(wayToFiles + "/battery.png");
    }

    public void setAmbient(boolean isAmbient) {
        this.isAmbient = isAmbient;
    }

    public Bitmap getSecond() {
        return second;
    }

    public Bitmap getBattery() {
        return battery;
    }
}
