/*
 * Extends the shared background loader with one extra full-screen layer, bg_top.png, read from the
 * same folder after the base class has loaded its own images.
 */
package com.talsavik.android.wearable.watchfaces.racer_grand_prix.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class BackgroundResource extends com.talsavik.android.wearable.resource.BackgroundResource {
    private Bitmap bgTop;

    public BackgroundResource(AssetManager assetsRecourse, boolean isRound) {
        super(assetsRecourse, isRound);
    }

    @Override
    public void init(String filePath) {
        super.init(filePath);
        bgTop = createBitmapFromFile(filePath + "/bg_top.png");
    }

    public Bitmap getBgTop(){
        return bgTop;
    }
}
