/*
 * Holds the hand bitmaps of one watch-face mod, which init loads from a folder. Set the ambient
 * flag before init, because it decides whether the second-hand image is loaded at all.
 */
package com.talsavik.android.wearable.watchfaces.military_team6.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

/**
 * Стрелки для Милитари
 */
public class ArrowsResource extends ResourceItem {

    private boolean isAmbient = false;

    private Bitmap hour;
    private Bitmap week;
    private Bitmap second;
    private Bitmap minute;
    private Bitmap mounth;

    public ArrowsResource(AssetManager assetsResourse, boolean isRoundWatch) {
        super(assetsResourse, isRoundWatch);
    }

    /**
     * Each path is the given folder plus a fixed file name, so "mods/a" gives "mods/a/hour.png".
     * In ambient mode second is not loaded, so it stays null or keeps a bitmap from an earlier
     * non-ambient init.
     */
    public void init(String wayToFiles) {
        hour = createBitmapFromFile(wayToFiles + "/hour.png");
        week = createBitmapFromFile(wayToFiles +"/week.png");
        if (!isAmbient) {
            second = createBitmapFromFile(wayToFiles+"/second.png");
        }
        minute = createBitmapFromFile(wayToFiles+"/minute.png");
        mounth = createBitmapFromFile(wayToFiles+"/mounth.png");
    }

    public void setAmbient(boolean isAmbient) {
        this.isAmbient = isAmbient;
    }

    public Bitmap getHour() {
        return hour;
    }

    public Bitmap getSecond() {
        return second;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public Bitmap getWeek() {
        return week;
    }

    public Bitmap getMounth() {
        return mounth;
    }
}
