/*
 * Bundles the hand and background resources of one display mode, which share the same screen size
 * and shape. Exposes their bitmaps and the union of the asset paths they requested.
 */
package com.talsavik.android.wearable.watchfaces.military_defence.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class MilitaryResourcePack implements ResourcePack {

    private ArrowsResource arrows;
    private BackgroundResource background;

    public MilitaryResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse
    ) {
        arrows = new ArrowsResource(assetsRecourse, isRound);
        // Both items are given a 400 by 400 design size.
        arrows.setupDimensions(widthWatch, heightWatch, 400, 400);

        background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, 400, 400);
    }

    /**
     * Splits a mode folder into "arrows" and "bg" subfolders, so "p/night" loads
     * "p/night/arrows/hour.png" and "p/night/bg/circle.png".
     */
    public void init(String weyToMod) {
        arrows.init(weyToMod + "/arrows");
        background.init(weyToMod + "/bg");
    }

    public ArrowsResource getArrows() {
        return arrows;
    }



    public Bitmap getBackground() {
        return background.get();
    }

    @Override
    public Set<String> getAllResources() {
        // The set merges the two path lists, so a path requested by both items appears only once.
        HashSet<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        return strings;
    }
}
