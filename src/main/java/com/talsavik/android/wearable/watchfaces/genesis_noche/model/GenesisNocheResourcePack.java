/*
 * Builds the noche face's asset set of arrows, background and moon items. The constructor sizes
 * each item against a 400 by 400 design, and init then fills each one from a single mode folder.
 * getAllResources merges the paths each item reports into one set.
 */
package com.talsavik.android.wearable.watchfaces.genesis_noche.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class GenesisNocheResourcePack implements ResourcePack {

    /**
     * Width and height of the design the assets are drawn for, passed as both design dimensions to
     * every item.
     */
    public static final int SIZE_DESIGN = 400;
    private ArrowsResource arrows;
    private BgResource background;
    private MoonResource moonResource;

    public GenesisNocheResourcePack(int widthWatch, int heightWatch, boolean isRound,
                                    AssetManager assetsRecourse) {

        arrows = new ArrowsResource(assetsRecourse, isRound);
        arrows.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
        background = new BgResource(assetsRecourse, isRound);
        background.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
        moonResource = new MoonResource(assetsRecourse, isRound);
        moonResource.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void init(String weyToMod) {
        // The hands live in an arrows subfolder, while bg.png and moon.png sit directly in the
        // mode folder.
        arrows.init(weyToMod + "/arrows");
        background.init(weyToMod);
        moonResource.init(weyToMod);
    }

    @Override
    public Set<String> getAllResources() {

        // The HashSet collapses any path that two items report alike.
        Set<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        strings.addAll(moonResource.getAllRequestedPaths());

        return strings;
    }

    public ArrowsResource getArrows() {
        return arrows;
    }

    public Bitmap getBackground() {
        return background.get();
    }

    public Bitmap getMoon(){
        return moonResource.get();
    }
}
