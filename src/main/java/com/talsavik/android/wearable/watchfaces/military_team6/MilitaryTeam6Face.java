/*
 * Draws an analog face with month and weekday sub-dial hands, a day-of-month number and hour,
 * minute and second hands, laid out on a 320-pixel design grid. It loads ambient, day and night
 * packs once. getCurrentResourceMod picks one pack per frame and refreshes the time and
 * isInteractive fields, which drawWatchFace then reads. Its pack class also takes an ambient flag.
 */
package com.talsavik.android.wearable.watchfaces.military_team6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.military_team6.model.MilitaryResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.util.TimeUtil;

public class MilitaryTeam6Face extends IWatchFace<MilitaryResourcePack> {

    public static final int SIZE_DESIGN = 320;
    private static final long CONTINUOUS_UPDATE_RATE = 1000 / 30; //30 fps

    MilitaryResourcePack nightModeRes;
    MilitaryResourcePack standartRes;
    MilitaryResourcePack ambientRes;

    private WatchFaceTime time;

    public static final int AMBIENT_COLOR_MONTH_DAY = Color.parseColor("#ffffff");

    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    PointF centerWeek = new PointF(0, 0);
    PointF centerMounth = new PointF(0, 0);

    protected boolean isInteractive;

    public MilitaryTeam6Face(MarketFaceService watchFaceService) {
        super(watchFaceService);

    }


    @Override
    protected void initResources() {

        ambientRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        // Only this pack gets the ambient flag, and the flag is set before init is called.
        ambientRes.setAmbient(true);
        ambientRes.init(getAssetDir() + "ambient");

        standartRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        standartRes.init(getAssetDir() + "standart_mode");

        nightModeRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        nightModeRes.init(getAssetDir() + "night_mode");


        Typeface font = ResourceItem.getFont(getAssetDir() + "fonts/dinpro_bold.ttf");
        dataPaint.setTypeface(font);

        // Both sub-dial pivots sit on the vertical centre line: the weekday dial at design y 219
        // and the month dial at design y 99.
        centerWeek.set(width() * 0.5f, convertDimensions(219));
        centerMounth.set(width() * 0.5f, convertDimensions(99));

        time = getWatchFaceService().getTime();

    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    protected MilitaryResourcePack getCurrentResourceMod() {

        time = getWatchFaceService().getTime();
        isInteractive = getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE;

        if (!isInteractive) {
            return ambientRes;
        } else {
            // Night covers hours 21 to 23 and 0 to 4, and hours 5 to 20 use the day pack.
            if (time.hour > 20 || time.hour < 5) {
                return nightModeRes;
            } else {
                return standartRes;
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

        drawBackground(canvas, res.getBackground());
        drawData(canvas, AMBIENT_COLOR_MONTH_DAY);
        // Each month step turns the hand 30 degrees, so twelve steps fill the circle and month 3
        // gives 90 degrees.
        drawArrow(canvas, centerMounth, time.month * 30, res.getArrows().getMounth());
        // 51.4 is close to 360 / 7, so each weekday moves the hand about a seventh of a turn;
        // weekDay 1 gives 0 degrees and weekDay 3 gives 102.8.
        drawArrow(canvas, centerWeek, ((float) time.weekDay - 1) * 51.4f, res.getArrows().getWeek());
        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());
        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getArrows().getSecond());
    }

    private void drawData(Canvas canvas, int color) {
        dataPaint.setTextSize(convertDimensions(22));
        dataPaint.setColor(color);

        // Centres the number on design x 253 by subtracting half its measured width. On a 320 px
        // screen, "15" measuring 24 px starts at x 241.
        canvas.drawText(time.monthDay + "", convertDimensions(253) - dataPaint.measureText(time.monthDay + "") * 0.5f, convertDimensions(168), dataPaint);

    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    //short for dinemic pixels
    protected float convertDimensions(float dp) {
        // Divides by 320 instead of 400, so design 219 on a 400 px screen becomes 273.75.
        return getWatchFaceService().getWidth() * dp / SIZE_DESIGN;
    }
}
