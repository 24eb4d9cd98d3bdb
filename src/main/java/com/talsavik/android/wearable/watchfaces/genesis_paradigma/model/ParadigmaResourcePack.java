/*
 * Groups the paradigma face's arrows and background. The constructor sizes both against a 400 by
 * 400 design, and init loads them from a mode folder. The face builds one pack for ambient mode
 * and one for normal mode.
 */
package com.talsavik.android.wearable.watchfaces.genesis_paradigma.model;

import android.content.res.AssetManager;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class ParadigmaResourcePack implements ResourcePack {

    public static final int SIZE_DESIGN = 400;

    public ArrowsResource arrows;
    public BackgroundResource background;
    /**
     * The face sets this to true for the ambient pack before calling init.
     */
    public boolean isAmbient = false;

    public ParadigmaResourcePack(int widthWatch, int heightWatch, boolean isRound,
                                 AssetManager assetsRecourse ) {

        arrows = new ArrowsResource(assetsRecourse, isRound);
        arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

        background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void init(String weyToMod){
        arrows.init(weyToMod+ "/arrows");
        // Unlike the arrows, the background receives a path to its own bg subfolder.
        background.init(weyToMod + "/bg");
    }

    @Override
    public Set<String> getAllResources() {

        Set<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());

        return strings;
    }
}
