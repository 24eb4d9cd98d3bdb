/*
 * Holds a theme for a location slide: a duration icon loaded from an asset path and four colour
 * values, with the watch size and the 400-unit design size passed to setupDimensions.
 */
package com.talsavik.android.wearable.screens.slides.stay_screen.thems;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ThemLocation extends ResourceItem {


    public static final int SIZE_DESIGN = 400;

    public Bitmap icDuration;

    public int darkBlack;
    public int lightBlack;
    public int textColor;
    public int locationTextColor;

    public ThemLocation(int widthWatch, int heightWatch, AssetManager assets, boolean isRound) {
        super(assets,isRound);

        setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void setIcDuration(String icDuration) {
        // The path is used as given, so it must name an asset reachable through the AssetManager
        // passed to the constructor.
        this.icDuration = createBitmapFromAsset(icDuration);
    }
}
