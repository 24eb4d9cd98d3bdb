/*
 * Draws an analog face laid out on a 320-unit design. Each frame draws, in order, the moon disc
 * turned by MoonDayUtils, the full-size background bitmap over it, the weekday and month-day text,
 * and then the hour and minute hands about a pivot 120 units down. initResources must run before
 * any drawing, since it loads both resource packs, the font, the day names, the anchor points and
 * the shared time object that drawWatchFace reads. getCurrentResourceMod hands back the standart
 * pack while interactive and the ambient pack otherwise.
 */
package com.talsavik.android.wearable.watchfaces.genesis;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.util.MoonDayUtils;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.genesis.model.GenesisResourcePack;
import com.cyrotor.market.R;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class GenesisFace extends IWatchFace<GenesisResourcePack> {
    public static final int INTERACTIVE_COLOR_MONTH_DAY = Color.parseColor("#445566");
    public static final int SIZE_DESIGN = 320;

    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);

    GenesisResourcePack ambientRes;
    GenesisResourcePack standartRes;

    protected AssetManager assetsResource;
    private static final long CONTINUOUS_UPDATE_RATE = 33;

    String[] days;
    /**
     * Pivot for the moon disc; it stays at the origin until initResources sets it 232 design units
     * down.
     */
    PointF centerMoon = new PointF(0, 0);

    private WatchFaceTime time;

    public GenesisFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected GenesisResourcePack[] getAllResourceMods() {
        return new GenesisResourcePack[]{standartRes, ambientRes};
    }

    @Override
    protected void initResources() {

        assetsResource = getWatchFaceService().getAssets();
        // Both packs get the same watch size and shape and differ only in asset folder, so a mode
        // change swaps every bitmap at once.
        ambientRes = new GenesisResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.init(getAssetDir() + "ambient_mode");
        standartRes = new GenesisResourcePack(width(), height(), isRound, assetsResource);
        standartRes.init(getAssetDir() + "standart_mode");

        Typeface font = ResourceItem.getFont(getAssetDir() + "fonts/Palatino Linotype Regular.ttf");
        dataPaint.setTypeface(font);
        days = getWatchFaceService().getResources().getStringArray(R.array.days);
        // The hand pivot sits above the screen middle: on a 400-pixel-wide watch, 120 design units
        // become 400*120/320 = 150 pixels.
        center.set(width() * 0.5f, convertDimensions(120));
        centerMoon.set(width() * 0.5f, convertDimensions(232));
        time = getWatchFaceService().getTime();
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    protected GenesisResourcePack getCurrentResourceMod() {
        return isInteractive ? standartRes : ambientRes;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, GenesisResourcePack res) {
        // The moon disc is drawn first so the background can mask it
        drawArrow(canvas, centerMoon, -(90 + MoonDayUtils.get(time) * 6.2f), res.getMoon());
        drawBackground(canvas, res.getBackground());
        drawData(canvas, INTERACTIVE_COLOR_MONTH_DAY);
        // Hands are drawn after the background and text so they lie on top.
        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());
    }

    private void drawData(Canvas canvas, int color) {
        dataPaint.setColor(color);
        dataPaint.setTextSize(convertDimensions(13));
        // Each label is centered on a design x position by subtracting half its measured width,
        // with y as the text baseline: the weekday at x 50, the month day at x 271. days must hold
        // an entry for every value time.weekDay can take.
        canvas.drawText("" + days[time.weekDay],
                convertDimensions(50) - dataPaint.measureText("" + days[time.weekDay]) * 0.5f,
                convertDimensions(221),
                dataPaint);
        dataPaint.setTextSize(convertDimensions(20));
        canvas.drawText("" + time.monthDay,
                convertDimensions(271) - dataPaint.measureText("" + time.monthDay) * 0.5f,
                convertDimensions(224),
                dataPaint);
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    // Scales a value from the design size to the actual watch width
    protected float convertDimensions(float dimension) {
        // Scales by width only, so vertical positions follow width too; for example 224 units on a
        // 280-wide screen become 280*224/320 = 196 pixels.
        return (getWatchFaceService().getWidth() * dimension) / (float) SIZE_DESIGN;
    }
}
