/*
 * Draws an analog face with three sub-dials (battery, day of month and weekday), plus hour and
 * minute hands and, in interactive mode only, a second hand. initResources builds an ambient and a
 * normal resource pack and places the sub-dial centres. getCurrentResourceMod picks the pack by
 * mode and refreshes the time that drawWatchFace reads. Each frame paints the background, then
 * every hand through drawArrow at an angle derived from the time or the battery level.
 */
package com.talsavik.android.wearable.watchfaces.genesis_paradigma;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.genesis_paradigma.model.ParadigmaResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class GenesisParadigmaFace extends IWatchFace<ParadigmaResourcePack> implements
        BatteryHandler.INeedBattery {

    private static final long CONTINUOUS_UPDATE_RATE = 33;
    private ParadigmaResourcePack ambientRes, normalRes;
    private WatchFaceTime time;
    private Paint mBackground;
    private int batteryIndecator;
    private PointF centerBattery = new PointF(0, 0);
    private PointF centerDey = new PointF(0, 0);
    private PointF centerWeek = new PointF(0, 0);

    public GenesisParadigmaFace(MarketFaceService watchFaceService) {
        super(watchFaceService);

        mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected ParadigmaResourcePack getCurrentResourceMod() {
        // Refreshes the time that drawWatchFace reads; both packs are null until initResources has
        // run.
        time = getWatchFaceService().getTime();
        return isInteractive ? normalRes : ambientRes;
    }

    @Override
    protected ParadigmaResourcePack[] getAllResourceMods() {
        return new ParadigmaResourcePack[]{ambientRes, normalRes};
    }

    @Override
    protected void initResources() {
        ambientRes = new ParadigmaResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.isAmbient = true;
        ambientRes.init(getAssetDir() + "ambient");
        normalRes = new ParadigmaResourcePack(width(), height(), isRound, assetsResource);
        normalRes.init(getAssetDir() + "normal");
        // Centres are given in 400-unit design coordinates and scaled by convertDimensions, so on
        // a 320 px wide screen the day dial at (290, 200) lands at (232, 160).
        centerDey.set(convertDimensions(290), convertDimensions(200));
        centerBattery.set(convertDimensions(200), convertDimensions(280));
        centerWeek.set(convertDimensions(110), convertDimensions(200));
        time = getWatchFaceService().getTime();
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    public void batteryLevelChanged(int level) {
        batteryIndecator = level;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, ParadigmaResourcePack res) {
        canvas.drawBitmap(res.background.get(), 0, 0, mBackground);
        // Battery level maps linearly: 0 gives 32.7 degrees and 100 gives 327.3 degrees.
        drawArrow(canvas, centerBattery, 32.7f + batteryIndecator * 2.946f, res.arrows.battery);
        // Each day adds 11.6 degrees starting from 5.8, so day 1 points at 5.8 and day 31 at
        // 353.8.
        drawArrow(canvas, centerDey, 5.8f + (time.monthDay - 1) * 11.6f, res.arrows.dayArrow);
        // Weekday 1 points at 0 degrees and each following day adds 51.43, so weekday 7 gives
        // 308.58.
        drawArrow(canvas, centerWeek, -51.43f + time.weekDay * 51.43f, res.arrows.weekArrow);
        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.arrows.hour);
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.arrows.minute);

        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.arrows.second);
    }

    /**
     * Scales by screen width alone for both x and y: width times dimension over 400.
     */
    protected float convertDimensions(float dimension) {
        return getWatchFaceService().getWidth()
                * dimension / ParadigmaResourcePack.SIZE_DESIGN;
    }
}
