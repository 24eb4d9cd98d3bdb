/*
 * Bundles the hand and background resources of the military face, and sizes both from the watch
 * dimensions with the same 320 by 320 pair. Callers set the ambient flag, then call init with a
 * mod folder. getAllResources reports every path that either resource has requested.
 */
package com.talsavik.android.wearable.watchfaces.military_team6.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

/**
 * Пакет ресурсов для милитари циферблата
 */
public class MilitaryResourcePack implements ResourcePack {

    private boolean isAmbient = false;

    private ArrowsResource arrows;
    private BackgroundResource background;

    public MilitaryResourcePack(int widthWatch, int heightWatch, boolean isRoundWatch, AssetManager assetsRecourse) {
        arrows = new ArrowsResource(assetsRecourse, isRoundWatch);
        arrows.setupDimensions(widthWatch, heightWatch, 320, 320);

        background = new BackgroundResource(assetsRecourse, isRoundWatch);
        background.setupDimensions(widthWatch, heightWatch, 320, 320);
    }

    /**
     * The ambient flag reaches the arrows only here, so setAmbient takes effect at the next init.
     * Hands load from the "/arrows" subfolder and the background from "/bg".
     */
    public void init(String weyToMod) {
        arrows.setAmbient(isAmbient);
        arrows.init(weyToMod + "/arrows");
        background.init(weyToMod + "/bg");
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public void setAmbient(boolean isAmbient) {
        this.isAmbient = isAmbient;
    }

    public Bitmap getBackground() {
        return background.get();
    }

    @Override
    public Set<String> getAllResources() {
        // A set is used so that a path requested by both resources appears once.
        HashSet<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        return strings;
    }
}
