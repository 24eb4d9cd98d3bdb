/*
 * Loads seven weekday label bitmaps from one folder, each requested at 129 by 53, and returns them
 * together as one array.
 */
package com.talsavik.android.wearable.watchfaces.admiral.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class DeysBitmap extends ResourceItem{

    private static final int  WIDTH = 129;
    private static final int  HEIGHT = 53;

    /**
     * Index 0 is Sunday through index 6 Saturday, so a weekday number that counts from Sunday at 0
     * picks its label directly; every slot stays null until init.
     */
    private Bitmap[] daysBitmap = new Bitmap[7];

    public DeysBitmap(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        daysBitmap[0] = createBitmapFromFile(wayToFiles + "/sunday.png", WIDTH, HEIGHT);
        daysBitmap[1] = createBitmapFromFile(wayToFiles + "/monday.png", WIDTH, HEIGHT);
        daysBitmap[2] = createBitmapFromFile(wayToFiles + "/tuesday.png", WIDTH, HEIGHT);
        daysBitmap[3] = createBitmapFromFile(wayToFiles + "/wednesday.png", WIDTH, HEIGHT);
        daysBitmap[4] = createBitmapFromFile(wayToFiles + "/thursday.png", WIDTH, HEIGHT);
        daysBitmap[5] = createBitmapFromFile(wayToFiles + "/friday.png", WIDTH, HEIGHT);
        daysBitmap[6] = createBitmapFromFile(wayToFiles + "/saturday.png", WIDTH, HEIGHT);
    }

    /**
     * Returns the internal array itself, so callers see whatever a later init stores.
     */
    public Bitmap[]get(){
        return daysBitmap;
    }
}
