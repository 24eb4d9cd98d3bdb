/*
 * Loads three sun icons from numbered assets 1.png to 3.png, each requested at 50 by 50, after
 * passing the watch size and the 400-unit design size to setupDimensions.
 */
package com.talsavik.android.wearable.screens.slides.time_zones_screen;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class SunResource extends ResourceItem {

    public static final int SIZE_DESIGN = 400;

    public Bitmap[] sunIcons;

    public SunResource(int widthWatch, int heightWatch, AssetManager assets, boolean isRound) {
        super(assets, isRound);

        setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

        sunIcons = new Bitmap[3];
        for (int i = 0; i < sunIcons.length; i++) {
            // Index i loads file i + 1, so sunIcons[0] is 1.png and sunIcons[2] is 3.png;
            // TimeZonesScreen picks these indices by hour.
            sunIcons[i] = createBitmapFromAsset("setting_recourse/sun/" + (i + 1) + ".png", 50, 50);
        }
    }

}
