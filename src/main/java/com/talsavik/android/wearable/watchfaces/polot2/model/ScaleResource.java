/*
 * Holds the two temperature-scale overlay bitmaps, one for Celsius and one for Fahrenheit, that
 * Pilot2Face draws over the background according to the unit setting.
 */
package com.talsavik.android.wearable.watchfaces.polot2.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ScaleResource extends ResourceItem {
    private Bitmap celsius, fahrenheit;

    public ScaleResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    /**
     * Loads c.png and f.png from the given folder. Both are loaded, whatever the current setting,
     * so switching units needs no reload.
     */
    public void init(String weyToFiles) {
        celsius = createBitmapFromFile(weyToFiles + '/' + "c.png");
        fahrenheit = createBitmapFromFile(weyToFiles + '/' + "f.png");
    }

    public Bitmap getCelsius() {
        return celsius;
    }

    public Bitmap getFahrenheit() {
        return fahrenheit;
    }


}
