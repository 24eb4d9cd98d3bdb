/*
 * Provides an empty slide that meets the IScreenFace contract without drawing, laying out or
 * reacting to anything. Clicks are reported as unhandled, watch mode and data changes are ignored,
 * and no theme resource is supplied for any theme index.
 */
package com.talsavik.android.wearable.screens.slides;

import android.graphics.Canvas;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.cyrotor.market.model.setting.ScreenType;
import com.ustwo.clockwise.WatchMode;

public class VoidScreen extends IScreenFace<ResourceItem, ScreenType> {

    public VoidScreen(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void drawScreen(Canvas canvas, ResourceItem resource) {

    }

    @Override
    protected boolean onClick(int x, int y) {
        return false;
    }

    @Override
    protected void onLayoutScreen() {
    }

    /**
     * Returns null for every theme index, including out-of-range ones.
     */
    @Override
    protected ResourceItem getResourceThem(int them) {
        return null;
    }

    @Override
    public void onWatchModeChanged(WatchMode watchMode) {
    }

    @Override
    protected void onDataChanged(ScreenType model) {

    }
}
