/*
 * Holds a single gear bitmap, loaded from turbillion_gear.png under the given directory when init
 * runs; until then gear is null.
 */
package com.talsavik.android.wearable.watchfaces.genesisreserv.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class Gears extends ResourceItem {
    public Bitmap gear;

    public Gears(AssetManager assets, boolean isRound) {
        super(assets, isRound);
    }

    public void init(String wayToFiles) {
        gear = createBitmapFromFile(wayToFiles + "/turbillion_gear.png");
    }
}
