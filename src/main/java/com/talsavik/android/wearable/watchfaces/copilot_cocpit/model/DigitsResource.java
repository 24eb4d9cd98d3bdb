/*
 * Loads the hour and minute hand bitmaps for the cockpit face from a folder under the assets and
 * hands them out.
 */
package com.talsavik.android.wearable.watchfaces.copilot_cocpit.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;

public class DigitsResource extends ResourceItem {

    private Bitmap hour, minute;

    public DigitsResource(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    /**
     * Reads hour.png and minute.png from the given folder; until this runs, both getters return
     * null.
     */
    public void init( String wayToFiles){
        hour = createBitmapFromFile(wayToFiles+"/hour.png");
        minute = createBitmapFromFile(wayToFiles+"/minute.png");
    }

    public Bitmap hour(){
        return hour;
    }
    public Bitmap minute(){
        return minute;
    }


}
