/*
 * Extends the shared background resource with an extra bottom image, which is loaded only when
 * isAmbient is false. The flag has to be set before init, and in ambient mode bottomBg stays null.
 */
package com.talsavik.android.wearable.watchfaces.genesisreserv.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.BackgroundResource;

public class GenesisReservBackground extends BackgroundResource {
    public boolean isAmbient = false;
    public Bitmap bottomBg;

    public GenesisReservBackground(AssetManager assets, boolean isRound) {
        super(assets, isRound);
    }

    @Override
    public void init(String wayToFiles) {
        super.init(wayToFiles);
        if (!isAmbient) {
            bottomBg = createBitmapFromFile(wayToFiles + "/bottom_simple.png");
        }
    }
}
