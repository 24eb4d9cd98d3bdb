/*
 * Holds the seven hand and gauge bitmaps for one resource pack, loaded together by init from fixed
 * file names under a given folder. The getters only return what init stored, so they are null
 * until init runs.
 */
package com.talsavik.android.wearable.watchfaces.racer_grand_prix.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {

    private Bitmap hour;
    private Bitmap minute;
    private Bitmap second;
    private Bitmap monthArrow;
    private Bitmap dayArrow;
    private Bitmap battaryPhoneArrow;
    private Bitmap battaryWatchArrow;

    public ArrowsResource(AssetManager assetManager, boolean isRound){
        super(assetManager, isRound);
    }

    /**
     * wayToFiles should have no trailing slash, since each name is appended after a "/". The month
     * file name is spelled "mounth" here and must match the asset on disk.
     */
    public void init(String wayToFiles){
        hour = createBitmapFromFile(wayToFiles + "/racer_grand_prix_hour.png");
        minute = createBitmapFromFile(wayToFiles + "/racer_grand_prix_minutes.png");
        second = createBitmapFromFile(wayToFiles + "/racer_grand_prix_second.png");
        dayArrow = createBitmapFromFile(wayToFiles + "/racer_grand_prix_day.png");
        monthArrow = createBitmapFromFile(wayToFiles + "/racer_grand_prix_mounth.png");
        battaryWatchArrow = createBitmapFromFile(wayToFiles + "/racer_grand_prix_watch_battary.png");
        battaryPhoneArrow = createBitmapFromFile(wayToFiles + "/racer_grand_prix_phone_battary.png");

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

    public Bitmap getMonthArrow() {
        return monthArrow;
    }

    public Bitmap getDayArrow() {
        return dayArrow;
    }

    public Bitmap getBattaryPhoneArrow() {
        return battaryPhoneArrow;
    }

    public Bitmap getBattaryWatchArrow() {
        return battaryWatchArrow;
    }
}
