/*
 * Holds one sport-slide theme: a background colour, per-text colours and an icon bitmap. The
 * constructor sets up the base ResourceItem with a 400 by 400 design size, and setIcDuration loads
 * the icon from an asset path through that base.
 */
package com.talsavik.android.wearable.screens.slides.sport_screen;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ThemSport extends ResourceItem {

    public static final int SIZE_DESIGN = 400;

    public Bitmap icDuration;

    public int backgroundColor;

    public int textColorTime;
    public int textColorKcal;
    public int textColorActiveTime;
    public int textColorDistance;
    public int textColorError;

    public ThemSport(int width, int height, AssetManager assets, boolean isRound) {
        super(assets, isRound);
        setupDimensions(width, height, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void setIcDuration(String path) {
        this.icDuration = createBitmapFromAsset(path);
    }
}
