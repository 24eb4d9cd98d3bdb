/*
 * Loads the six hand images of the paradigma face from one folder into public fields that the face
 * reads directly.
 */
package com.talsavik.android.wearable.watchfaces.genesis_paradigma.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {

    /**
     * All six are null until init runs, and there are no getters, so callers read the fields.
     */
    public Bitmap second, hour, minute,
            weekArrow, dayArrow, battery;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        weekArrow = createBitmapFromFile(wayToFiles + "/week.png");
        dayArrow = createBitmapFromFile(wayToFiles + "/day.png");
        battery = createBitmapFromFile(wayToFiles + "/battery.png");

        hour = createBitmapFromFile(wayToFiles + "/hour.png");
        // The file names for seconds and minutes are shortened to sec.png and min.png, unlike the
        // field names.
        second = createBitmapFromFile(wayToFiles + "/sec.png");
        minute = createBitmapFromFile(wayToFiles + "/min.png");
    }
}
