/*
 * Bundles the hands, gears and background for one display mode of the galaxia face. Each item gets
 * the watch size when the pack is built, and init loads them from the arrows, gears and bg
 * subfolders of the mode folder, so init must run before the pack is drawn.
 */
package com.talsavik.android.wearable.watchfaces.business_galaxia.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class BusinessResourcePack implements ResourcePack {

    private ArrowsResource arrows;
    private GearsResource gears;
    private BackgroundResource background;

    /**
     * Unlike the regatta pack, the dimensions here are set without a separate design size.
     */
    public BusinessResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetManager) {
        arrows = new ArrowsResource(assetManager, isRound);
        arrows.setupDimensions(widthWatch, heightWatch);

        gears = new GearsResource(assetManager, isRound);
        gears.setupDimensions(widthWatch, heightWatch);

        background = new BackgroundResource(assetManager, isRound);
        background.setupDimensions(widthWatch, heightWatch);
    }


    public void init(String filePath) {
        arrows.init(filePath + "/arrows");
        background.init(filePath + "/bg");
        gears.init(filePath + "/gears");
    }

    public Bitmap getBackground() {
        return background.get();
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public GearsResource getGears() {
        return gears;
    }

    /**
     * Collects the requested paths of all three items into one HashSet, which drops duplicates.
     */
    @Override
    public Set<String> getAllResources() {
        Set<String> pathes = new HashSet<>();
        pathes.addAll(arrows.getAllRequestedPaths());
        pathes.addAll(gears.getAllRequestedPaths());
        pathes.addAll(background.getAllRequestedPaths());

        return pathes;
    }
}
