/*
 * Draws an analog face with a battery dial, a date dial and hour, minute and second hands. In
 * interactive mode it also paints a lower background layer and a swinging gear beneath the main
 * background. initResources builds the ambient and normal resource packs, and
 * getCurrentResourceMod picks one by mode while refreshing the time that drawing reads. The second
 * hand and the gear appear only in interactive mode.
 */
package com.talsavik.android.wearable.watchfaces.genesisreserv;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.genesisreserv.model.ReservResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class GenesisReservFace extends IWatchFace<ReservResourcePack> implements
        BatteryHandler.INeedBattery {

    private static final long CONTINUOUS_UPDATE_RATE = 33;
    private ReservResourcePack ambientRes, normalRes;
    private WatchFaceTime time;
    private Paint mBackground;
    private int batteryIndecator;
    private PointF centerBattery = new PointF(0, 0);
    private PointF centerMounth = new PointF(0, 0);
    private PointF centerGear = new PointF(0, 0);

    public GenesisReservFace(MarketFaceService watchFaceService) {
        super(watchFaceService);

        mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected ReservResourcePack getCurrentResourceMod() {
        // Refreshes the time that drawWatchFace and getDegreesGear read; both packs are null until
        // initResources has run.
        time = getWatchFaceService().getTime();
        return isInteractive ? normalRes : ambientRes;
    }

    @Override
    protected ReservResourcePack[] getAllResourceMods() {
        return new ReservResourcePack[]{ambientRes, normalRes};
    }

    @Override
    protected void initResources() {
        ambientRes = new ReservResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.isAmbient = true;
        ambientRes.init(getAssetDir() + "ambient");
        normalRes = new ReservResourcePack(width(), height(), isRound, assetsResource);
        normalRes.init(getAssetDir() + "normal");
        // Positions are in design coordinates out of 400: date dial at top centre, battery to the
        // right, gear at the bottom. On a 320 px screen, (300, 200) becomes (240, 160).
        centerMounth.set(convertDimensions(200), convertDimensions(100));
        centerBattery.set(convertDimensions(300), convertDimensions(200));
        centerGear.set(convertDimensions(200), convertDimensions(300));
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
    protected void drawWatchFace(Canvas canvas, ReservResourcePack res) {

        // These layers are painted first so the main background and the hands drawn afterwards
        // cover them.
        if (isInteractive) {
            canvas.drawBitmap(res.background.bottomBg, 0, 0, mBackground);
            drawArrow(canvas, centerGear, getDegreesGear(), res.gears.gear);
        }

        canvas.drawBitmap(res.background.get(), 0, 0, mBackground);
        // Battery 0 points at -90 degrees, 50 at 90 and 100 at 270, one full turn across the
        // range.
        drawArrow(canvas, centerBattery, -90 + batteryIndecator * 3.6f, res.arrows.battery);
        // Steps 11.6 degrees per day from 5.8, so day 1 points at 5.8 and day 31 at 353.8.
        drawArrow(canvas, centerMounth, 5.8f + (time.monthDay - 1) * 11.6f, res.arrows.dateArrow);
        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.arrows.left.hour);
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.arrows.left.minute);

        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.arrows.left.second);
    }

    /**
     * Swings the gear between +360 and -360 degrees once every 1000 units of millis: 0 gives 360,
     * 250 gives about 0 and 500 gives -360.
     */
    private float getDegreesGear() {
        return (float) (360d * Math.cos(2d * Math.PI * time.millis / 1000d));
    }

    /**
     * Uses a literal 400 and the screen width for both axes, so width 320 and dimension 100 give
     * 80.
     */
    protected float convertDimensions(float dimension) {
        return getWatchFaceService().getWidth()
                * dimension / 400f;
    }
}
