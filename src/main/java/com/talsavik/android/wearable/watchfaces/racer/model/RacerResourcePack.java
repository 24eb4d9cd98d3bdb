/*
 * Groups the arrow, background and AM/PM resources for one display mode. The constructor sizes
 * each part to the watch dimensions, and init then loads all of them from subfolders of a single
 * directory. setAmbient only matters when it is called before init, since init is where it is
 * passed to the arrows.
 */
package com.talsavik.android.wearable.watchfaces.racer.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class RacerResourcePack implements ResourcePack {
    private BackgroundResource background;
    private ArrowsResource arrows;
    private AmPm amPm;
    private boolean isAmbient = false;


    /**
     * Dimensions are set on every component before any loading, so the bitmaps are created against
     * the watch size.
     */
    public RacerResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
        arrows = new ArrowsResource(assetsRecourse, isRound);
        arrows.setupDimensions(widthWatch, heightWatch);
        background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch);
        amPm = new AmPm(assetsRecourse, isRound);
        amPm.setupDimensions(widthWatch, heightWatch);
    }

    /**
     * Expected layout: <dir>/arrows, <dir>/bg and <dir>/am_pm, each holding that component's
     * files.
     */
    public void init(String weyToMod) {
        arrows.setAmbient(isAmbient);
        arrows.init(weyToMod + "/arrows");
        background.init(weyToMod + "/bg");
        amPm.init(            weyToMod + "/am_pm");
    }

    public void setAmbient(boolean isAmbient) {
        this.isAmbient = isAmbient;
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public Bitmap getBackground() {
        return background.get();
    }

    public AmPm getAmPm() {
        return amPm;
    }

    @Override
    public Set<String> getAllResources() {
        // The set merges the paths requested by all three components, so a path used by more than
        // one appears only once.
        HashSet<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        strings.addAll(amPm.getAllRequestedPaths());
        return strings;
    }

}
