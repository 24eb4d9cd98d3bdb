/*
 * Loads the four hand images of the noche face (hour, minute, second and date) from one asset
 * folder and hands them out through getters.
 */
package com.talsavik.android.wearable.watchfaces.genesis_noche.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class ArrowsResource extends ResourceItem {
    /**
     * All four stay null until init runs, and the getters return them as they are.
     */
    private Bitmap hour, minute, second, monthArrow;

    public ArrowsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init(String wayToFiles) {

        // Each file name is appended to wayToFiles after a slash, so callers pass the folder
        // without a trailing slash.
        hour = createBitmapFromFile(wayToFiles + "/hour.png");
        minute = createBitmapFromFile(wayToFiles + "/minute.png");
        second = createBitmapFromFile(wayToFiles + "/second.png");
        monthArrow = createBitmapFromFile(wayToFiles + "/date_arrow.png");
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
}
