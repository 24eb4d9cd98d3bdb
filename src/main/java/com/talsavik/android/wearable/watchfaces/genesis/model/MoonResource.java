/*
 * Holds the moon disc bitmap, which init reads from moon.png in the given folder; get returns null
 * until init has run.
 */
package com.talsavik.android.wearable.watchfaces.genesis.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class MoonResource extends ResourceItem {
    private Bitmap moon;

    public MoonResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        moon = createBitmapFromFile(wayToFiles + "/moon.png");
    }

    public Bitmap get() {
        return moon;
    }
}
