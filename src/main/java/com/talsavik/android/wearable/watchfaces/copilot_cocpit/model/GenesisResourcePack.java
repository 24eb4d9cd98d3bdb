/*
 * Bundles the bitmaps for one display mode of the cockpit face: an upper background, a lower
 * background and the hand images. The constructor sizes each item for the watch against a 400 by
 * 400 design, init loads the files, and getAllResources reports every path the items requested.
 */
package com.talsavik.android.wearable.watchfaces.copilot_cocpit.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.HashSet;
import java.util.Set;

public class GenesisResourcePack implements ResourcePack {

    public static final int SIZE_DESIGN = 400;

    private DigitsResource digits;
    private BackgroundResource bgUp, bgDown;

    public GenesisResourcePack(int widthWatch, int heightWatch, boolean isRound, AssetManager assetsRecourse) {
        bgUp = new BackgroundResource(assetsRecourse, isRound);
        bgUp.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

        bgDown = new BackgroundResource(assetsRecourse, isRound);
        bgDown.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);

        digits = new DigitsResource(assetsRecourse, isRound);
        digits.setupDimensions(widthWatch, heightWatch, SIZE_DESIGN, SIZE_DESIGN);
    }

    public void init(String weyToMod, boolean isInteractive){
        bgUp.init(  weyToMod+"/bg_up");
        // When isInteractive is false, only bg_up is loaded, and the lower background and digits
        // are left unloaded.
        if(isInteractive) {
            bgDown.init(weyToMod + "/bg_down");
            digits.init(weyToMod);
        }
    }

    public Bitmap getBgUp() {
        return bgUp.get();
    }

    public Bitmap getBgDown() {
        return bgDown.get();
    }

    public DigitsResource getDigits() {
        return digits;
    }

    @Override
    public Set<String> getAllResources() {
        // A HashSet merges the three items' path lists and drops any path reported twice.
        HashSet<String> strings = new HashSet<>();

        strings.addAll(bgUp.getAllRequestedPaths());
        strings.addAll(bgDown.getAllRequestedPaths());
        strings.addAll(digits.getAllRequestedPaths());

        return strings;
    }
}
