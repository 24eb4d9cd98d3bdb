/*
 * Groups the arrows and the background of one display mode. Both are sized from the watch
 * dimensions against a 400 by 400 design, and init loads them from the "arrows" and "bg"
 * subfolders of a single mode folder.
 */
package com.talsavik.android.wearable.watchfaces.racer_grand_prix.model;

import android.content.res.AssetManager;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class RacerGrandPrixResourcePack implements ResourcePack {

    public static final int SIZE_DESIGN = 400;

    private ArrowsResource arrows;
    private BackgroundResource background;

    public RacerGrandPrixResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse){
        arrows = new ArrowsResource(assetsRecourse, isRound);
        arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
        background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void init(String weyToMod){
        arrows.init(weyToMod + "/arrows");
        background.init(weyToMod + "/bg");
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public BackgroundResource getBackground() {
        return background;
    }

    @Override
    public Set<String> getAllResources() {
        // A set is used so that a path requested by both parts is listed only once.
        HashSet<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        return strings;
    }
}
