/*
 * Bundles the background, hand and moon bitmaps for one display mode, each sized for the watch
 * against a 320 by 320 design. The constructor only sizes the parts, and init must then load them
 * from a mode folder. Hands come from its arrows subfolder, the background from bg, and moon.png
 * from the mode folder itself.
 */
package com.talsavik.android.wearable.watchfaces.genesis.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class GenesisResourcePack implements ResourcePack {
    private BackgroundResource background;
    private ArrowsResource arrows;
    private MoonResource moonResource;
    public static final int SIZE_DESIGN = 320;

    public GenesisResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
        arrows = new ArrowsResource(assetsRecourse, isRound);
        arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
        background = new BackgroundResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
        moonResource = new MoonResource(assetsRecourse, isRound);
        moonResource.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void init(String weyToMod) {
        arrows.init(weyToMod + "/arrows");
        background.init(weyToMod + "/bg");
        moonResource.init(weyToMod);
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public Bitmap getBackground() {
        return background.get();
    }

    public Bitmap getMoon() {
        return moonResource.get();
    }

    @Override
    public Set<String> getAllResources() {
        // Paths from all three parts are merged into one set, so a path requested twice is listed
        // once.
        Set<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        strings.addAll(moonResource.getAllRequestedPaths());
        return strings;
    }
}
