/*
 * Draws a single static preview bitmap that fills the face from the top-left corner, with one
 * resource pack used in every mode. initResources creates, sizes and loads that pack.
 * getCurrentResourceMod and getAllResourceMods both return it, so neither mode has distinct
 * artwork.
 */
package com.talsavik.android.wearable.watchfaces.preview_face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.preview_face.model.PreviewFacePack;

public class PreviewFace extends IWatchFace<PreviewFacePack> {
/**
 * The design size in pixels, passed as both width and height, so the pack can scale the preview to
 * the real screen.
 */
public static final int SIZE_DESIGN = 400;
    private PreviewFacePack res;
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PreviewFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected PreviewFacePack getCurrentResourceMod() {
        // Returns null until initResources has run.
        return res;
    }

    @Override
    protected PreviewFacePack[] getAllResourceMods() {
        return new PreviewFacePack[]{res};
    }

    @Override
    protected void drawWatchFace(Canvas canvas, PreviewFacePack res) {
        canvas.drawBitmap(res.getPreview(), 0f, 0f, mBackground);
    }

    @Override
    protected void initResources() {
        res = new PreviewFacePack(getWatchFaceService().getAssets(), isRound);
        // Sizing must come before init so that the preview is decoded at the screen size.
        res.setupDimensions(width(), height(), SIZE_DESIGN, SIZE_DESIGN);
        res.init();
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        // A 33 ms interval, about 30 frames per second, even though the picture does not change.
        return 33;
    }
}
