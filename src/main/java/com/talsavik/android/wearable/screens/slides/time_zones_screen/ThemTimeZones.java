/*
 * Holds one colour theme for the time-zones slide, with fields for background, main time,
 * separator lines, city names and per-city times, plus a duration icon loaded from an asset path.
 */
package com.talsavik.android.wearable.screens.slides.time_zones_screen;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ThemTimeZones extends ResourceItem {

    public static final int SIZE_DESIGN = 400;

    public Bitmap icDuration;

    public int backgroundColor;
    public int textColorTime;
    public int colorLine;
    public int textColorCity;
    public int textColorActiveTime;

    public ThemTimeZones(int widthWatch, int heightWatch, AssetManager assets, boolean isRound) {
        super(assets, isRound);

        setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }


    /**
     * Replaces the icon on every call, and the path must resolve through the AssetManager given at
     * construction.
     */
    public void setIcDuration(String icDuration) {
        this.icDuration = createBitmapFromAsset(icDuration);

    }
}
