/*
 * Bundles one background and two arrow sets, left and right, for one display mode of the military
 * face. The constructor sizes each resource to the screen. init then loads them from fixed
 * subfolders of the mode directory, passing the pack's ambient flag to both arrow sets first, so
 * setAmbient has to be called before init. getAllResources merges the paths every part requested
 * into a single set, dropping duplicates.
 */
package com.talsavik.android.wearable.watchfaces.military.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class MilitaryResourcePack implements ResourcePack {
    private BackgroundResource background;
    private ArrowsResource leftArrows;
    private ArrowsResource rightArrows;
    private boolean isAmbient;

    public MilitaryResourcePack(int width, int height, boolean isRound, AssetManager assetManager) {
        isAmbient = false;
        leftArrows = new ArrowsResource(assetManager, isRound);
        leftArrows.setupDimensions(width, height);
        rightArrows = new ArrowsResource(assetManager, isRound);
        rightArrows.setupDimensions(width, height);
        background = new BackgroundResource(assetManager, isRound);
        background.setupDimensions(width, height);
    }

    public void init(String filePath) {
        leftArrows.setAmbient(isAmbient);
        leftArrows.init(filePath + "/arrows/left");
        rightArrows.setAmbient(isAmbient);
        rightArrows.init(filePath + "/arrows/right");
        background.init(filePath + "/bg");
    }

    /**
     * Only affects a later init; once loaded, changing it does not reload the arrow sets.
     */
    public void setAmbient(boolean ambient) {
        this.isAmbient = ambient;
    }

    public ArrowsResource getLeftArrows() {
        return leftArrows;
    }

    public ArrowsResource getRightArrows() {
        return rightArrows;
    }

    public Bitmap getBackground() {
        return background.get();
    }

    @Override
    public Set<String> getAllResources() {
        Set<String> strings = new HashSet<>();
        strings.addAll(leftArrows.getAllRequestedPaths());
        strings.addAll(rightArrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        return strings;
    }
}
