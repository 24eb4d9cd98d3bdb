/*
 * Holds one colour theme for the duration slide: text and background colours plus an icon bitmap
 * loaded from assets. The constructor passes the watch size and a 400 by 400 design size to
 * setupDimensions. setIcDuration loads the icon from an asset path and stores it in icDuration.
 */
package com.talsavik.android.wearable.screens.slides.duration_location;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ThemDuration extends ResourceItem {

    public static final int SIZE_DESIGN = 400;

    public Bitmap icDuration;
    public int timeColor;
    public int distanceColor;
    public int addressColor;
    public int yourHomeColor;
    public int lightBlack;
    public int darkBlack;

    public ThemDuration(int widthWatch, int heightWatch, AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
        setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void setIcDuration(String filePath) {
        icDuration = createBitmapFromAsset(filePath);
    }

}
