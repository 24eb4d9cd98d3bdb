/*
 * Placeholder face shown while resources load. It has no packs and no mode-specific behaviour, and
 * its own drawing writes "Loading..." centred on the screen size taken from the service.
 */
package com.talsavik.android.wearable.watchfaces;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourcePack;
import com.ustwo.clockwise.WatchMode;

/**
 * Заглушка на время загрузки ресурса.
 */
public class VoidFace extends IWatchFace {

    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VoidFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected ResourcePack getCurrentResourceMod() {
        return null;
    }

    @Override
    protected ResourcePack[] getAllResourceMods() {
        // With no packs, the check loop in onLayout does not run, isResource stays false and
        // onDraw shows the base wait screen.
        return new ResourcePack[0];
    }


    @Override
    protected void drawWatchFace(Canvas canvas, ResourcePack resourceMod) {
        drawLoading(canvas);
    }


    @Override
    protected void initResources() {

    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return 1000L;
    }

    @Override
    public void onWatchModeChanged(WatchMode watchMode) {

    }

    private void drawLoading(Canvas canvas) {
        dataPaint.setColor(Color.WHITE);
        dataPaint.setTextSize(23);
        // Centred by half the measured text width. Width and height are read from the service on
        // every call, and integer division halves them: 321 gives 160.
        canvas.drawText("Loading...", getWatchFaceService().getWidth() / 2 - 0.5f * dataPaint.measureText("Loading..."), getWatchFaceService().getHeight() / 2, dataPaint);
    }
}
