/*
 * Holds the moon image of the noche face, loaded from moon.png in the folder passed to init.
 */
package com.talsavik.android.wearable.watchfaces.genesis_noche.model;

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

    /**
     * Null until init has run.
     */
    public Bitmap get() {
        return moon;
    }
}
