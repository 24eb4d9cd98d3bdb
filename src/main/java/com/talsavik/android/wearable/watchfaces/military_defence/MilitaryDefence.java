/*
 * Draws a military-style analog face: a background bitmap, weekday and day-of-month text, a
 * battery gauge hand, a compass hand and the hour, minute and second hands. Three resource packs
 * (ambient, day and night) are loaded once in initResources. getCurrentResourceMod picks one pack
 * per frame and refreshes the shared time and isInteractive fields, which drawWatchFace then
 * reads. The battery and compass callbacks only store their latest value for the next frame.
 */
package com.talsavik.android.wearable.watchfaces.military_defence;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.modules.handler.CompassHandler;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.military_defence.model.MilitaryResourcePack;
import com.cyrotor.market.R;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.util.TimeUtil;

public class MilitaryDefence extends IWatchFace<MilitaryResourcePack> implements BatteryHandler.INeedBattery, CompassHandler.INeedCompass {


    /**
     * Integer division gives 33 ms between interactive frames, which is slightly faster than 30
     * fps.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 1000 / 30; //30 fps
    public static final int SIZE_DESIGN = 400;

    MilitaryResourcePack nightModeRes;
    MilitaryResourcePack standartRes;
    MilitaryResourcePack ambientRes;

    private WatchFaceTime time;

    private int batteryIndecator;
    float compasDegrees = 0;

    String[] days;

    public static final int COLOR_MONTH_DAY = Color.parseColor("#ffffff");

    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    PointF centerDegrees = new PointF(0, 0);
    PointF centerPower = new PointF(0, 0);

    protected boolean isInteractive;

    public MilitaryDefence(MarketFaceService watchFaceService) {
        super(watchFaceService);

    }

    @Override
    protected void initResources() {

        // Each pack loads from the purchase id folder plus a mode name, and all three get the same
        // size and shape so any of them can be swapped in per frame.
        ambientRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.init(model.getPurchaseId() + "/" + "ambient");

        standartRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        standartRes.init(model.getPurchaseId() + "/" + "normal");

        nightModeRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        nightModeRes.init(model.getPurchaseId() + "/" + "night");

        Typeface font = ResourceItem.getFont(model.getPurchaseId() + "/font/AEROMATICSREGULAR.TTF");

        dataPaint.setTypeface(font);

        // Compass pivot is at design point (100, 200) and the battery pivot is at the horizontal
        // centre, design y 300; on a 320 px screen these are (80, 160) and (160, 240).
        centerDegrees.set(convertDimensions(100), convertDimensions(200));
        centerPower.set(width() * 0.5f, convertDimensions(300));

        days = getWatchFaceService().getResources().getStringArray(R.array.days);

        time = getWatchFaceService().getTime();
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    protected MilitaryResourcePack getCurrentResourceMod() {

        // drawWatchFace reads the time and interactive flag as last set here.
        time = getWatchFaceService().getTime();
        isInteractive = getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE;

        if (!isInteractive) {
            return ambientRes;
        } else {
            // The day pack covers hours 6 through 20, and the night pack covers hours 21 to 23 and
            // 0 to 5, so 5:59 is night and 6:00 is day.
            if (time.hour < 21 && time.hour > 5) {
                return standartRes;
            } else {
                return nightModeRes;
            }
        }
    }

    @Override
    protected MilitaryResourcePack[] getAllResourceMods() {
        return new MilitaryResourcePack[]{
                ambientRes, nightModeRes, standartRes
        };
    }

    @Override
    protected void drawWatchFace(Canvas canvas, MilitaryResourcePack res) {

        // This order sets the layering: each step paints over the ones before it.
        drawBackground(canvas, res.getBackground());
        drawData(canvas, COLOR_MONTH_DAY);
        // Maps the battery level linearly to an angle: a level of 0 gives -150 degrees, 50 gives 0
        // and 100 gives 150.
        drawArrow(canvas, centerPower, batteryIndecator * 3.0f - 150.0f, res.getArrows().getPower());
        drawArrow(canvas, centerDegrees, compasDegrees, res.getArrows().getCompass());
        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());
        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time), res.getArrows().getSecond());
    }

    private void drawData(Canvas canvas, int color) {
        dataPaint.setTextSize(convertDimensions(28));
        dataPaint.setColor(color);
        // Both strings share the design baseline y 199, with the weekday at x 267 and the day
        // number at x 320.
        drawText(canvas, days[time.weekDay], 0, new PointF(convertDimensions(267), convertDimensions(199)), dataPaint);
        drawText(canvas, time.monthDay + "", 0, new PointF(convertDimensions(320), convertDimensions(199)), dataPaint);
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {

        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    //short for dinemic pixels
    protected float convertDimensions(float dp) {
        // Scales a design coordinate by screen width over 400, so 200 on a 320 px wide screen
        // gives 160. Height is never used, so both axes scale by width.
        return getWatchFaceService().getWidth() * dp / SIZE_DESIGN;
    }

    @Override
    public void batteryLevelChanged(int level) {
        // No range check is done; the value is kept until the next frame reads it.
        batteryIndecator = level;
    }

    @Override
    public void compassDegrees(float degrees) {
        compasDegrees = degrees;
    }
}
