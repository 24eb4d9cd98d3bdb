/*
 * Groups the hand, background and gear resources of one mode, and the constructor sizes each
 * against a 400 by 400 design. init then loads them from subfolders of one mode directory, first
 * pushing the pack's ambient flag into the hand and background resources, so isAmbient must be set
 * before init. getAllResources merges the paths each resource requested into one set, dropping
 * duplicates.
 */
package com.talsavik.android.wearable.watchfaces.genesisreserv.model;

import android.content.res.AssetManager;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class ReservResourcePack implements ResourcePack {
    public boolean isAmbient = false;
    public static final int SIZE_DESIGN = 400;
    public ArrowsResource arrows;
    public GenesisReservBackground background;
    public Gears gears;

    public ReservResourcePack(int width, int height, boolean isRound, AssetManager assetsResource) {
        arrows = new ArrowsResource(assetsResource, isRound);
        arrows.setupDimensions(width, height, SIZE_DESIGN, SIZE_DESIGN);
        background = new GenesisReservBackground(assetsResource, isRound);
        background.setupDimensions(width, height, SIZE_DESIGN, SIZE_DESIGN);
        gears = new Gears(assetsResource, isRound);
        gears.setupDimensions(width, height, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void init(String weyToMod) {
        arrows.isAmbient = isAmbient;
        arrows.init(weyToMod + "/arrows");
        background.isAmbient = isAmbient;
        background.init(weyToMod + "/bg");
        // Gears are skipped in ambient mode, so gear stays null there.
        if (!isAmbient)
            gears.init(weyToMod + "/gears");
    }

    @Override
    public Set<String> getAllResources() {
        Set<String> strings = new HashSet<>();
        strings.addAll(arrows.getAllRequestedPaths());
        strings.addAll(background.getAllRequestedPaths());
        strings.addAll(gears.getAllRequestedPaths());
        return strings;
    }
}
