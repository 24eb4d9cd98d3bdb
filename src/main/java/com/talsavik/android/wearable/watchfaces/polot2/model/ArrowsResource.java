/*
 * Loads the hand and sub-dial arrow bitmaps of one mode from a folder of PNG files, and exposes
 * each one through a getter. In ambient mode the second hand is not loaded.
 */
package com.talsavik.android.wearable.watchfaces.polot2.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

/********
 поля hour, minute, second -часовая, минутная и секундная стрелки.
 Здесь мы просто считываем файлы из системы и записываем их в подходящие поля
 * *******/
public class ArrowsResource extends ResourceItem {
    private Bitmap hour, minute, second, weather, battery, temperature;

    /**
     * Must be set through setAmbient before init, because init reads it only once.
     */
    private boolean isAmbient = false;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    /**
     * Reads six fixed file names under the given folder, or five in ambient mode. Calling init
     * again replaces the stored bitmaps.
     */
    public void init(String wayToFiles) {
        weather = createBitmapFromFile(wayToFiles + "/weather.png");
        hour = createBitmapFromFile(wayToFiles + "/hour.png");
        // In ambient mode, second stays null, so getSecond returns null.
        if(!isAmbient)
            second = createBitmapFromFile(wayToFiles + "/second.png");
        minute = createBitmapFromFile(wayToFiles + "/min.png");
        battery = createBitmapFromFile(wayToFiles + "/bat.png");
        temperature = createBitmapFromFile(wayToFiles + "/temp.png");


    }

    public void setAmbient(boolean ambient) {
        isAmbient = ambient;
    }
    public Bitmap getHour() {
        return hour;
    }

    public Bitmap getBattery() {
        return battery;
    }

    public Bitmap getSecond() {
        return second;
    }

    public Bitmap getMinute() {
        return minute;
    }

    public Bitmap getWeather() {
        return weather;
    }

    public Bitmap getTemperature() {
        return temperature;
    }

}
