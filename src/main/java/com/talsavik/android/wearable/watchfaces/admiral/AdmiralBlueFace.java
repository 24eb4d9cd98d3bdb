/*
 * Admiral face variant with a black day-of-month number and the racer_time font from the face's
 * asset folder. It builds two packs from the "normal" and "ambient" subfolders of that folder, and
 * the ambient pack is flagged with setAmbient before init. AdmiralFace.initResources calls these
 * create methods.
 */
package com.talsavik.android.wearable.watchfaces.admiral;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.admiral.model.AdmiralFacePack;

public class AdmiralBlueFace extends AdmiralFace {

    public static final int COLOR_MONTH_DAY = Color.parseColor("#000000");

    public AdmiralBlueFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    public int getColorMonthDay() {
        return COLOR_MONTH_DAY;
    }

    @Override
    public Typeface getFont() {
        // The path is relative to getAssetDir, so setModel must have run before this.
        return ResourceItem.getFont(getAssetDir() + "Font/racer_time_font.OTF");
    }

    @Override
    public AdmiralFacePack createStandartRes(int widthWatch, int heightWatch, boolean round, AssetManager resource) {
        // Both packs get the watch size, shape and assets gathered in onLayout.
        AdmiralFacePack standartRes = new AdmiralFacePack(widthWatch, heightWatch, round, resource);
        standartRes.init(getAssetDir() + "normal");
        return standartRes;
    }

    @Override
    public AdmiralFacePack createAmbientRes(int widthWatch, int heightWatch, boolean round, AssetManager resource) {
        AdmiralFacePack ambientRes = new AdmiralFacePack(widthWatch, heightWatch, round, resource);
        ambientRes.setAmbient(true);
        ambientRes.init(getAssetDir() + "ambient");
        return ambientRes;
    }
}
