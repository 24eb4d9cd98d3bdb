/*
 * Shows brief tap feedback. onTapCommand stores the tap point and type. draw paints a
 * half-transparent white circle there while the type is a plain tap. A delayed task then resets
 * the type after TIME ms, so later frames stop drawing the circle.
 */
package com.talsavik.android.wearable.util;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.support.wearable.watchface.WatchFaceService;

public class Hover {

    public static final int TIME = 100;
    public static final int SIZE_DESIGN = 400;     // ширина экрана для которой делался рисунок указателей.

    private int widthWatch;
    private Paint paint;

    private float x;
    private float y;
    private int tapType;

    public Hover(int widthWatch, int heightWatch, AssetManager resource, boolean round) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.widthWatch = widthWatch;
        paint.setARGB(128, 255, 255, 255);
    }

    /**
     * The radius is 25 design pixels scaled to the real width: on a 320-px watch it is 320 × 25 /
     * 400 = 20 px.
     */
    public void draw(Canvas canvas) {
        if (tapType == WatchFaceService.TAP_TYPE_TAP) {
            canvas.drawCircle(
                    x,
                    y,
                    convertDimensions(25.0f),
                    paint
            );
        }
    }

    private float convertDimensions(float value) {
        return widthWatch * value / SIZE_DESIGN;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must run on a thread that has
     * one, such as the main thread.
     */
    public void onTapCommand(int tapType, int x, int y, long eventTime) {
        this.x = x;
        this.y = y;
        this.tapType = tapType;
        // Через TIME мс подсветка снимается (1 — отмена касания).
        new Handler().postDelayed(() -> {
            this.tapType = WatchFaceService.TAP_TYPE_TOUCH_CANCEL;
        }, TIME);
    }

}
