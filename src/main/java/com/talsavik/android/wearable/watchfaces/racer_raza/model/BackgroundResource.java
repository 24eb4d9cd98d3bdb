/*
 * Holds the top and bottom background bitmaps and the date disk image, each read from a fixed file
 * name under one folder given to init.
 */
package com.talsavik.android.wearable.watchfaces.racer_raza.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class BackgroundResource extends ResourceItem {

    private Bitmap bgTop;
    private Bitmap bgBottom;
    private Bitmap dateDisk;

    public BackgroundResource(AssetManager assetsRecourse, boolean isRound) {
        super(assetsRecourse, isRound);
    }

    /**
     * Fields stay null until this runs; "mod/bg" reads "mod/bg/top_bg.png", "mod/bg/bottom_bg.png"
     * and "mod/bg/date_disk.png".
     */
    public void init(String filePath) {
        bgTop = createBitmapFromFile(filePath+"/top_bg.png");
        bgBottom = createBitmapFromFile(filePath+"/bottom_bg.png");
        dateDisk = createBitmapFromFile(filePath+"/date_disk.png");
    }

    public Bitmap getBgTop() {
        return bgTop;
    }

    public Bitmap getBgBottom() {
        return bgBottom;
    }

    public Bitmap getDateDisk() {
        return dateDisk;
    }
}
