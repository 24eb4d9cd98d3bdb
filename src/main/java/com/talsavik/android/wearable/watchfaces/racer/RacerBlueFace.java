/*
 * Blue variant of the racer face: it builds the interactive and ambient resource packs from the
 * "normal" and "ambient" folders under getAssetDir() and loads the digit font from the same
 * directory. RacerFace calls these factories from initResources and draws with whichever pack
 * matches the current mode.
 */
package com.talsavik.android.wearable.watchfaces.racer;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.racer.model.RacerResourcePack;

public class RacerBlueFace extends RacerFace {

    public RacerBlueFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    public RacerResourcePack getNormalRes(int width, int height, boolean isRound, AssetManager assetsResource) {
        RacerResourcePack res = new RacerResourcePack(width, height, isRound, assetsResource);
        res.init(getAssetDir() + "normal");
        return res;
    }

    @Override
    public RacerResourcePack getAmbientRes(int width, int height, boolean isRound, AssetManager assetsResource) {
        // setAmbient has to come before init, because init passes the flag on to ArrowsResource,
        // which then skips loading the second-hand bitmap.
        RacerResourcePack ambientRes = new RacerResourcePack(width, height, isRound, assetsResource);
        ambientRes.setAmbient(true);
        ambientRes.init(getAssetDir() + "ambient");
        return ambientRes;
    }

    @Override
    public Typeface getFont() {
        return ResourceItem.getFont(getAssetDir() + "Font/racer_time_font.OTF");
    }
}
