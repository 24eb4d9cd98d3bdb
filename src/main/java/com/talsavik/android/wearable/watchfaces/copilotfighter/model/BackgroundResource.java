/*
 * Extends the shared background item with a second, bottom-layer bitmap read from the same folder.
 */
package com.talsavik.android.wearable.watchfaces.copilotfighter.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class BackgroundResource extends com.talsavik.android.wearable.resource.BackgroundResource {

    private Bitmap bgBottom;

    public BackgroundResource(AssetManager assetsRecourse, boolean isRound) {
        super(assetsRecourse, isRound);
    }

    @Override
    public void init(String filePath) {
        // The base init loads the main background, and bg_bottom.png is then read from the same
        // folder path.
        super.init(filePath);
        bgBottom = createBitmapFromFile(filePath + "/bg_bottom.png");
    }

    public Bitmap getBgBottom() {
        return bgBottom;
    }

}
