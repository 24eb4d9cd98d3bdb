/*
 * Groups the arrows and backgrounds for one fighter-face mode. The constructor sizes both against
 * a 400 by 400 design, init loads them from the arrows and bg subfolders, and getAllResources
 * merges the paths they requested.
 */
package com.talsavik.android.wearable.watchfaces.copilotfighter.model;

import android.content.res.AssetManager;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class FighterResourcePack implements ResourcePack {

    public static final int SIZE_DESIGN = 400;

    private ArrowsResource arrows;
    private BackgroundResource background;
    /**
     * The ambient flag is copied to the arrows only at init, so setAmbient must be called first.
     */
    private boolean isAmbient = false;

    public FighterResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
        arrows = new ArrowsResource(assetsRecourse, isRound);
        arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

        background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void init(String weyToMod){
        arrows.setAmbient(isAmbient);
        arrows.init(weyToMod+"/arrows");

        background.init(weyToMod+"/bg");
    }

    public void setAmbient(boolean isAmbient) {
        this.isAmbient = isAmbient;
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public BackgroundResource getBackground() {
        return background;
    }

    @Override
    public Set<String> getAllResources() {
        // Paths are merged in a HashSet, so a path requested by both items appears only once.
        Set<String> allRequestedPaths = new HashSet<>();

        allRequestedPaths.addAll(arrows.getAllRequestedPaths());
        allRequestedPaths.addAll(background.getAllRequestedPaths());

        return allRequestedPaths;
    }
}
