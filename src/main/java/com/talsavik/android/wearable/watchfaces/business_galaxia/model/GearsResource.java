/*
 * Holds the two gear bitmaps of one mode, the date gear and the center sky gear, loaded by init
 * from fixed file names in the given folder; both getters return null until init runs.
 */
package com.talsavik.android.wearable.watchfaces.business_galaxia.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class GearsResource extends ResourceItem {
    private Bitmap dateGear;
    private Bitmap centerSkyGear;

    public GearsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String filePath) {
        centerSkyGear = createBitmapFromFile(filePath + "/center_sky_gear.png");
        dateGear = createBitmapFromFile(filePath + "/date_gear.png");
    }

    public Bitmap getCenterSkyGear() {
        return centerSkyGear;
    }

    public Bitmap getDateGear() {
        return dateGear;
    }
}
