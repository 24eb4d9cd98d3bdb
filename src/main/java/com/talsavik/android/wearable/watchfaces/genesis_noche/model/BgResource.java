/*
 * Holds the single background image of the noche face, loaded from bg.png in the folder passed to
 * init.
 */
package com.talsavik.android.wearable.watchfaces.genesis_noche.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class BgResource extends ResourceItem {
    private Bitmap bg;
    public BgResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {

        bg = createBitmapFromFile(wayToFiles + "/bg.png");
    }

    /**
     * Returns null if init has not run yet.
     */
    public Bitmap get() {
        return bg;
    }
}
