/*
 * Loads six weather icon bitmaps named a1 to a6 from one folder, each requested at 34 by 34, and
 * returns them as one array.
 */
package com.talsavik.android.wearable.watchfaces.admiral.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class WeatherBitmap extends ResourceItem{

    private static final int  WIDTH = 34;
    private static final int  HEIGHT = 34;

    /**
     * Slot i holds file a(i+1).png, e.g. index 0 is a1.png; all slots are null before init.
     */
    private Bitmap[] weathetBitmap = new Bitmap[6];

    public WeatherBitmap(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {
        weathetBitmap[0] = createBitmapFromFile(wayToFiles + "/a1.png", WIDTH, HEIGHT);
        weathetBitmap[1] = createBitmapFromFile(wayToFiles + "/a2.png", WIDTH, HEIGHT);
        weathetBitmap[2] = createBitmapFromFile(wayToFiles + "/a3.png", WIDTH, HEIGHT);
        weathetBitmap[3] = createBitmapFromFile(wayToFiles + "/a4.png", WIDTH, HEIGHT);
        weathetBitmap[4] = createBitmapFromFile(wayToFiles + "/a5.png", WIDTH, HEIGHT);
        weathetBitmap[5] = createBitmapFromFile(wayToFiles + "/a6.png", WIDTH, HEIGHT);
    }

    /**
     * The live array is returned, not a copy.
     */
    public Bitmap[]get(){
        return weathetBitmap;
    }
}
