/*
 * Renders an analog watch face with month, weekday and two battery gauges, each drawn as a rotated
 * bitmap from one of two resource packs loaded from the "normal" and "ambient" asset folders.
 * initResources must run before any drawing, because it builds both packs, sets the pivot points
 * and fetches the time object that every frame reads. Each frame picks a pack by interactive
 * state, then draws the gauges, the bgTop overlay, the day-of-month text and the hands, in that
 * order. Battery levels arrive through the two callbacks and are only stored until the next frame.
 */
package com.talsavik.android.wearable.watchfaces.racer_grand_prix;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.modules.handler.BatteryPhoneHandler;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.racer_grand_prix.model.RacerGrandPrixResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class RacerGrandPrix extends IWatchFace<RacerGrandPrixResourcePack> implements BatteryHandler.INeedBattery, BatteryPhoneHandler.INeedBatteryPhone {

    /**
     * Width, in design units, of the layout that every hard-coded coordinate below is measured
     * against.
     */
    public static final int SIZE_DESIGN = 400;
    private static final long CONTINUOUS_UPDATE_RATE = 33;

    // data
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Bitmap-filtering paint shared by both full-screen layers.
     */
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);

    protected AssetManager assetsResource;
    private WatchFaceTime time;

    //resource pack
    RacerGrandPrixResourcePack ambientRes;
    RacerGrandPrixResourcePack standartRes;
    /**
     * Last levels reported by the battery callbacks; they stay 0 until the first report, which
     * puts both gauges at their zero end.
     */
    int battaryIndicatorWatch;
    int battaryIndicatorPhone;

    public RacerGrandPrix(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }


    @Override
    protected RacerGrandPrixResourcePack[] getAllResourceMods() {
        return new RacerGrandPrixResourcePack[]{standartRes, ambientRes};
    }

    @Override
    protected void initResources() {
        assetsResource = getWatchFaceService().getAssets();
        Typeface font = ResourceItem.getFont(getAssetDir() + "font/agency-fb.ttf");
        dataPaint.setTypeface(font);

        ambientRes = new RacerGrandPrixResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.init(getAssetDir() + "ambient");

        standartRes = new RacerGrandPrixResourcePack(width(), height(), isRound, assetsResource);
        standartRes.init(getAssetDir() + "normal");

        center.set(width()*0.5f, height()*0.5f);
        // Pivots are given in 400-unit design coordinates and scaled, so (200, 300) lands at (160,
        // 240) on a 320-pixel-wide screen.
        centerBatteryPhone.set(convertDimensions(200f), convertDimensions(300f));
        centerBatteryWatch.set(convertDimensions(200f), convertDimensions(100f));
        centerMonthDay.set(convertDimensions(200f), convertDimensions(270f));

        time = getWatchFaceService().getTime();
    }

    @Override
    protected RacerGrandPrixResourcePack getCurrentResourceMod() {
        return isInteractive ? standartRes:ambientRes;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, RacerGrandPrixResourcePack res) {

        // Background
        drawBackground(canvas, res.getBackground().get());
        // Month 0 gives 38 degrees and month 11 gives 38 - 76 = -38, so the twelve positions
        // spread evenly to either side of zero.
        drawArrow(canvas, center, 38-time.month*6.9091f, res.getArrows().getMonthArrow());
        drawArrow(canvas, center, weekDeyDegrees(36.2f,false), res.getArrows().getDayArrow());

        // The watch gauge sweeps from -74 degrees at level 0 to +74 at level 100; the phone gauge
        // below is mirrored, running from 74 down to -74.
        drawArrow(canvas, centerBatteryWatch, -74 + battaryIndicatorWatch * 1.48f, res.getArrows().getBattaryWatchArrow());
        drawArrow(canvas, centerBatteryPhone, 74 - battaryIndicatorPhone * 1.48f, res.getArrows().getBattaryPhoneArrow());


        // Drawn after the month, weekday and battery arrows so the overlay covers them, and before
        // the text and hands so those stay on top.
        drawBackground(canvas, res.getBackground().getBgTop());

        drawData(canvas);

        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());
        // Ambient frames leave out the second hand.
        if (isInteractive) {
           drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getArrows().getSecond());
        }
    }

    /**
     * Maps time.weekDay (0 to 6) to an angle between -fi and +fi in steps of fi/3. In the
     * non-American branch, day 1 sits at -fi, each following day adds fi/3, and day 0 wraps to
     * +fi; with fi = 36.2, day 3 gives -36.2 + 24.13 = -12.07. The American branch puts day 0 at
     * -fi and day 6 at +fi.
     */
    private float weekDeyDegrees(float fi, boolean isAmericanSistem){
        if(isAmericanSistem){
            return -fi + time.weekDay * fi/3;
        }else{
            return time.weekDay == 0 ? fi : -fi + (time.weekDay-1)*fi/3;
        }
    }

    private void drawData(Canvas canvas) {
        dataPaint.setColor(Color.BLACK);
        dataPaint.setTextSize(convertDimensions(20f));
        // Prepending the empty string turns the int day of month into text.
        drawText(canvas, ""+time.monthDay, 0, centerMonthDay, dataPaint);
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap){
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    /**
     * Scales design units by screen width only, so vertical positions also follow the width; at
     * width 400, values pass through unchanged.
     */
    protected float convertDimensions(float dimension){
        return (getWatchFaceService().getWidth() * dimension ) / SIZE_DESIGN;
    }

    PointF centerBatteryPhone = new PointF(0,0);
    PointF centerBatteryWatch = new PointF(0,0);
    PointF centerMonthDay = new PointF(0,0);

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;         // Update every 33ms for interactive mode.
    }

    @Override
    public void batteryLevelChanged(int level) {
        // Only stored; the gauge moves on the next redraw.
        battaryIndicatorWatch = level;
    }

    @Override
    public void batteryPhoneLevelChanged(int level) {
        battaryIndicatorPhone = level;
    }
}
