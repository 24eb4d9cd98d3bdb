/*
 * Loads the fighter face's hour, minute, second, battery and weekday bitmaps from one asset folder
 * and returns them through getters.
 */
package com.talsavik.android.wearable.watchfaces.copilotfighter.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    private Bitmap hour, minute, second, battery, arrowDay;

    /**
     * Only init reads this flag, so it must be set before init runs to take effect.
     */
    private boolean isAmbient = false;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init( String wayToFiles){
        hour = createBitmapFromFile(wayToFiles+"/hour.png");
        minute = createBitmapFromFile(wayToFiles+"/minute.png");
        // In ambient mode second.png is skipped, and getSecond then returns null or the bitmap
        // from an earlier init.
        if(!isAmbient)
            second = createBitmapFromFile(wayToFiles+"/second.png");
        battery = createBitmapFromFile(wayToFiles+"/battery.png");
        arrowDay = createBitmapFromFile(wayToFiles+"/arrow_day.png");
    }

    public void setAmbient(boolean isAmbient) {
        this.isAmbient = isAmbient;
    }

    public Bitmap getHour() {
        return hour;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public Bitmap getSecond() {
        return second;
    }

    public Bitmap getBattery() {
        return battery;
    }

    public Bitmap getArrowDay() {
        return arrowDay;
    }
}
