package com.talsavik.android.wearable.watchfaces.racer.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

/**
 * Full-screen AM and PM overlays, read from am.png and pm.png in the given folder.
 */
public class AmPm extends ResourceItem {
    private Bitmap am;
    private Bitmap pm;

    public AmPm(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        am = createBitmapFromFile(wayToFiles + "/am.png");
        pm = createBitmapFromFile(wayToFiles + "/pm.png");
    }

    public Bitmap getAm() {
        return am;
    }

    public Bitmap getPm() {
        return pm;
    }
}
