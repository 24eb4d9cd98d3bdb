/*
 * Loads the hour, minute and moon hand bitmaps from one folder; the moon image comes from
 * luna.png.
 */
package com.talsavik.android.wearable.watchfaces.admiral_porthole.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem{

    /**
     * All three are null until init runs; the face turns the moon around its own pivot and the
     * other two around the main center.
     */
    private Bitmap hour, minute, moon;
    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        hour = createBitmapFromFile(wayToFiles + "/hour.png");
        minute = createBitmapFromFile(wayToFiles + "/minute.png");
        moon = createBitmapFromFile(wayToFiles + "/luna.png");
    }

    public Bitmap getHour() {
        return hour;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public Bitmap getMoon() {
        return moon;
    }
}
