/*
 * Loads the hand bitmaps for one display mode. It loads two sets of hour, minute and second hands
 * from left and right subfolders, plus a date hand and a battery hand. The outer object copies its
 * ambient flag into each hand set before loading, so isAmbient must be set before init is called.
 */
package com.talsavik.android.wearable.watchfaces.genesisreserv.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

/**
 * Image resources of arrows (watch hands)
 */
public class ArrowsResource extends ResourceItem {
    /**
     * Read only during init; changing it afterwards neither reloads nor drops any bitmap.
     */
    public boolean isAmbient = false;
    public TimeArrows left;
    public TimeArrows right;
    public Bitmap dateArrow;
    public Bitmap battery;


    public ArrowsResource(AssetManager assets, boolean isRound) {
        super(assets, isRound);
    }

    public void init(String wayToFiles) {
        left = new TimeArrows();
        left.isAmbient = isAmbient;
        left.init(wayToFiles + "/time_arrows/left");
        right = new TimeArrows();
        right.isAmbient = isAmbient;
        right.init(wayToFiles + "/time_arrows/right");
        dateArrow = createBitmapFromFile(wayToFiles + "/date_arrow.png");
        battery = createBitmapFromFile(wayToFiles + "/energy_arrow.png");
    }

    public class TimeArrows {
        public boolean isAmbient;
        public Bitmap hour;
        public Bitmap second;
        public Bitmap minute;

        /**
         * Load all bitmaps
         *
         * @param wayOfArrows directory of images to load by asset manager
         */
        public void init(String wayOfArrows) {
            hour = createBitmapFromFile(wayOfArrows + "/hour.png");
            // In ambient mode no second-hand image is loaded, so second stays null and must not be
            // drawn.
            if (!isAmbient) {
                second = createBitmapFromFile(wayOfArrows + "/second.png");
            }
            minute = createBitmapFromFile(wayOfArrows + "/minute.png");
        }
    }
}
