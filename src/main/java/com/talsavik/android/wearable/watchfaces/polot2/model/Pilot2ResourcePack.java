/*
 * Groups the arrows, background and temperature scale of one display mode, sizes them all to the
 * screen, and loads each from a subfolder of a mode folder. Callers must call setAmbient before
 * init so that the arrows skip the second hand. getAllResources merges the paths that all three
 * resources requested.
 */
package com.talsavik.android.wearable.watchfaces.polot2.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class Pilot2ResourcePack implements ResourcePack {
    private ArrowsResource arrows;
    private BackgroundResource background;
    private ScaleResource scale;

    private boolean isAmbient = false;

    /**
     * Dimensions are applied here, before init loads any bitmap, so each resource knows the target
     * size when it decodes its files.
     */
    public Pilot2ResourcePack(int width, int height, boolean isRound, AssetManager assetsRecourse) {
        arrows = new ArrowsResource(assetsRecourse, isRound);
        background = new BackgroundResource(assetsRecourse, isRound);
        scale = new ScaleResource(assetsRecourse, isRound);
        arrows.setupDimensions(width, height);
        background.setupDimensions(width,height);
        scale.setupDimensions(width,height);
    }

    /**
     * Passes the ambient flag to the arrows before loading them. It expects the subfolders arrows,
     * bg and temperature under the given path.
     */
    public void init(String weyToMod) {
        arrows.setAmbient(isAmbient);
        arrows.init(weyToMod + "/arrows");
        background.init(weyToMod + "/bg");
        scale.init(weyToMod + "/temperature");

    }

    public void setAmbient(boolean ambient) {
        isAmbient = ambient;
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public Bitmap getBackground() {
        return background.get();
    }

    public ScaleResource getScale() {
        return scale;

    }

    @Override
    public Set<String> getAllResources() {
        // Collecting into a HashSet removes any path that more than one resource requested.
        Set<String> result = new HashSet<>();
        result.addAll(arrows.getAllRequestedPaths());
        result.addAll(background.getAllRequestedPaths());
        result.addAll(scale.getAllRequestedPaths());
        return result;
    }
}
