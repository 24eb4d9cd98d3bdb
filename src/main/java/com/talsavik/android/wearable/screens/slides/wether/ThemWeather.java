/*
 * Holds one colour theme for the weather screen: seven colour ints that the caller assigns after
 * construction, plus an optional bitmap loaded from an asset path through the ResourceItem helper.
 */
package com.talsavik.android.wearable.screens.slides.wether;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ThemWeather extends ResourceItem {
    public static final int SIZE_DESIGN = 400;

    public int backgroundColor;
    public int backgroundDarkColor;
    public int textColorTime;
    public int textColorWeather;
    public int textColorCity;
    public int textColorDescription;
    public int textColorError;


    public Bitmap icDuration;

    public ThemWeather(int width, int high, AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
        // Passes the real size together with the 400 by 400 design square to the base class before
        // any asset is loaded.
        setupDimensions(width, high, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void setIcDuration(String path) {
        icDuration = createBitmapFromAsset(path);
    }
}
