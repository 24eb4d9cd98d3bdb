/*
 * Loads round and square background bitmaps from one folder and returns the one that matches the
 * screen shape.
 */
package com.talsavik.android.wearable.watchfaces.military_defence.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class BackgroundResource extends ResourceItem {

    private Bitmap backgroundRound;
    private Bitmap backgroundSquare;

    public BackgroundResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String filePath) {

        backgroundRound = createBitmapFromAsset(filePath + "/circle.png");
        backgroundSquare = createBitmapFromAsset(filePath + "/square.png");
    }


    public Bitmap get() {
        // Chooses between them by the inherited isRound flag; both variants stay loaded.
        return isRound ? backgroundRound : backgroundSquare;
    }
}
