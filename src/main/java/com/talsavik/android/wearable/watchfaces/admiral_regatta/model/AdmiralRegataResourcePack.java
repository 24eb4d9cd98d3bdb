/*
 * Groups one background and two arrow sets for one display mode. Each item is sized against a 400
 * by 400 design grid when the pack is built, and files load only when init gets a mode folder.
 * getAllResources merges the paths requested by all three items into one set, so a path shared by
 * two items appears once.
 */
package com.talsavik.android.wearable.watchfaces.admiral_regatta.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class AdmiralRegataResourcePack implements ResourcePack {

    private BackgroundResource background;
    private ArrowsResource leftArrows;
    private ArrowsResource rightArrows;

    //when calculate you need to take into account scale of watch face, for all x-y coordinates...
    public static final int SIZE_DESIGN = 400;


    /**
     * Dimensions are set on each item here, before init, with the same design size for width and
     * height.
     */
    public AdmiralRegataResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
        leftArrows = new ArrowsResource(assetsRecourse, isRound);
        leftArrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

        background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

        rightArrows = new ArrowsResource(assetsRecourse, isRound);
        rightArrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

    }

    /**
     * Expects a folder holding arrows/left, arrows/right and bg subfolders, such as the asset dir
     * plus "normal".
     */
    public void init(String weyToMod) {
        leftArrows.init(weyToMod + "/arrows/left");
        background.init(weyToMod + "/bg");
        rightArrows.init(weyToMod + "/arrows/right");
    }

    public Bitmap getBackground() {
        return background.get();
    }

    public ArrowsResource getLeftArrows() {
        return leftArrows;
    }

    public ArrowsResource getRightArrows() {
        return rightArrows;
    }

    @Override
    public Set<String> getAllResources() {

        Set<String> pathes = new HashSet<>();
        pathes.addAll(leftArrows.getAllRequestedPaths());
        pathes.addAll(background.getAllRequestedPaths());
        pathes.addAll(rightArrows.getAllRequestedPaths());

        return pathes;
    }
}
