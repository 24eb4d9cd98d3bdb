/*
 * Holds the hour, minute and second hand bitmaps for one mode, loaded by init from fixed file
 * names in the given folder; the getters return null until init runs.
 */
package com.talsavik.android.wearable.watchfaces.business_galaxia.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    private Bitmap second;
    private Bitmap minute;
    private Bitmap hour;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    /**
     * The order of loads does not matter, since each file fills its own field.
     */
    public void init(String filePath) {
        hour = createBitmapFromFile(filePath + "/hour.png");
        second = createBitmapFromFile(filePath + "/second.png");
        minute = createBitmapFromFile(filePath + "/minute.png");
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


}
