/*
 * Groups the arrow and background resources of one watch face and sizes both for the watch against
 * a 400 by 400 design. The constructor sets dimensions, and init then loads images from subfolders
 * of one root, so init must run before the getters are read. getAllResources merges the paths both
 * items report into one set.
 */
package com.talsavik.android.wearable.watchfaces.racer_raza.model;

import android.content.res.AssetManager;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class RacerGrandPrixResourcePack implements ResourcePack {
    private BackgroundResource background;
    private ArrowsResource arrows;

    /**
     * Passed as both design width and design height to setupDimensions, next to the real watch
     * size.
     */
    public static final int SIZE_DESIGN = 400;

    public RacerGrandPrixResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
        this.arrows = new ArrowsResource(assetsRecourse, isRound);
        arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
        this.background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    /**
     * For example, root "mod" loads from "mod/arrows" and "mod/bg".
     */
    public void init(String weyToMod) {
        this.arrows.init(weyToMod + "/arrows");
        this.background.init(weyToMod+"/bg");
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public BackgroundResource getBackground() {
        return background;
    }

    @Override
    public Set<String> getAllResources() {
        // A path reported by both items appears only once in this set.
        Set<String> resources = new HashSet<>();
        resources.addAll(arrows.getAllRequestedPaths());
        resources.addAll(background.getAllRequestedPaths());
        return resources;
    }
}
