/*
 * Keeps a round and a square background bitmap, both loaded from one folder, and returns the one
 * that matches the watch shape given at construction; get returns null until init has run.
 */
package com.talsavik.android.wearable.resource;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class BackgroundResource extends ResourceItem {

    private Bitmap backgroundRound;
    private Bitmap backgroundSquare;

    public BackgroundResource(AssetManager assetsFitTheme, boolean round) {
        super(assetsFitTheme, round);
    }

    public void init(String folder) {
        this.backgroundRound = createBitmapFromFile(folder + "/circle.png");
        this.backgroundSquare = createBitmapFromFile(folder + "/square.png");
    }

    public Bitmap get() {
        return this.isRound ? this.backgroundRound : this.backgroundSquare;
    }
}
