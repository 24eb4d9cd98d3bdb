/*
 * Loads the six weather icons once, at construction. Each icon comes from a numbered asset file
 * and is stored in a fixed-length array that the weather screen indexes by its mapped forecast
 * code.
 */
package com.talsavik.android.wearable.screens.slides.wether;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class WeatherResource extends ResourceItem {

    public static final int SIZE_DESIGN = 400;

    public Bitmap[] weatherIcons = new Bitmap[6];

    public WeatherResource(int width, int high, AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
        setupDimensions(width, high, SIZE_DESIGN, SIZE_DESIGN);
        for (int index = 0; index < weatherIcons.length; index++) {
            // Index 0 loads "1.png", so slot i holds file i + 1. The 150 matches the icon width
            // that WeatherScreen.drawWeather adds when laying out Fahrenheit text.
            weatherIcons[index] = createBitmapFromAsset("setting_recourse/weather/" + (index + 1) + ".png", 150, 150);
        }
    }


}
