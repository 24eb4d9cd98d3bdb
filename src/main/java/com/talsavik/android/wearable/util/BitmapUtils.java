/*
 * Builds bitmaps for drawing: createScaledBitmap redraws a source into a new bitmap of a given
 * size through a scaling matrix, and createDefaultOptions gives decode options for full-colour
 * loading without density scaling.
 */
package com.talsavik.android.wearable.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * Набор статических методов для упрощения работы с bitmap.
 *
 */
public class BitmapUtils {

    /**
     * A null source gives null. Each axis is scaled on its own, so the aspect ratio is not kept: a
     * 200×100 source drawn to 400×400 gets factors 2 and 4.
     */
    public static Bitmap createScaledBitmap(Bitmap bitmap, int dstWidth, int dstHeight, boolean paintFilter) {
        if(bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.setScale((float) dstWidth / (float) bitmap.getWidth(), (float) dstHeight / (float) bitmap.getHeight());
        Bitmap outbm = Bitmap.createBitmap(dstWidth, dstHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(outbm);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setFilterBitmap(paintFilter);
        canvas.drawBitmap(bitmap, matrix, paint);
        return outbm;
    }

    public static BitmapFactory.Options createDefaultOptions() {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inDither = true;
        opts.inScaled = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return opts;
    }

}
