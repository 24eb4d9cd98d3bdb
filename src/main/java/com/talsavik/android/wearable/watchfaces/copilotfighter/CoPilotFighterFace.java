/*
 * Draws an analog face with a battery gauge, a weekday pointer and the month day, switching
 * between an interactive and an ambient resource pack. initResources builds both packs and reads
 * the shared time object, and batteryLevelChanged stores the level that each frame reads. Frames
 * are built in layers: the bottom background, the gauge and weekday arrows, the date, the main
 * background over them, then the hour and minute hands, and the second hand in interactive mode
 * only.
 */
package com.talsavik.android.wearable.watchfaces.copilotfighter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.copilotfighter.model.FighterResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

public class CoPilotFighterFace extends IWatchFace<FighterResourcePack> implements BatteryHandler.INeedBattery {

    public static final int SIZE_DESIGN = 400;
    public static final int AMBIENT_COLOR_MONTH_DAY = Color.parseColor("#f8f8f8");
    public static final int INTERACTIVE_COLOR_MONTH_DAY = Color.parseColor("#ff4b00");
    /**
     * Interactive frame interval in milliseconds, about 30 frames per second.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 33L;

    FighterResourcePack standartRes;
    FighterResourcePack ambientRes;
    int batteryLevel;

    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    private WatchFaceTime time;


    public CoPilotFighterFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected FighterResourcePack getCurrentResourceMod() {
        return isInteractive ? standartRes : ambientRes;
    }

    @Override
    protected FighterResourcePack[] getAllResourceMods() {
        return new FighterResourcePack[]{ambientRes, standartRes};
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    public void batteryLevelChanged(int level) {
        batteryLevel = level;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, FighterResourcePack res) {

        canvas.drawBitmap(res.getBackground().getBgBottom(), 0,0, mBackground);

        // Maps the battery level to a sweep of plus or minus 21.5 degrees: 0 gives -21.5, 50 gives
        // 0, and 100 gives 21.5.
        drawArrow(canvas, center, (batteryLevel - 50) * 0.43f, res.getArrows().getBattery());
        drawArrow(canvas, center, weekDeyDegrees(false), res.getArrows().getArrowDay());

        drawDate(canvas);

        // Drawn after the gauge, the weekday arrow and the date, so this layer covers them
        // wherever its pixels are opaque.
        canvas.drawBitmap(res.getBackground().get(), 0,0, mBackground);

        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());

        // The ambient pack never loads a second-hand bitmap, so the second hand is drawn only in
        // interactive mode.
        if(isInteractive) {
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getArrows().getSecond());
        }

    }

    // Without the American system the week starts on Monday, so Sunday takes the last position.
    private float weekDeyDegrees(boolean isAmericanSistem){

        // Seven positions spaced 7.16667 degrees apart across -21.5 to 21.5. With false, weekDay 1
        // gives -21.5, weekDay 3 gives -21.5 + 2 * 7.16667 = -7.17, and weekDay 0 jumps to 21.5.
        // With true, weekDay 0 gives -21.5 and weekDay 6 gives 21.5.
        return isAmericanSistem? -21.5f + time.weekDay * 7.16667f:
                time.weekDay != 0 ? -21.5f + (time.weekDay - 1) * 7.16667f : 21.5f;
    }

    @Override
    protected void initResources() {

        ambientRes = new FighterResourcePack(width(), height(), isRound, assetsResource);
        // setAmbient must come before init, because init passes the flag to the arrows, which then
        // skip second.png.
        ambientRes.setAmbient(true);
        ambientRes.init(getAssetDir() + "ambient");

        standartRes = new FighterResourcePack(width(), height(), isRound, assetsResource);
        standartRes.init(getAssetDir() + "normal");

        Typeface font = ResourceItem.getFont(getAssetDir() + "Font/DINPRO-CONDENSEDBOLD.OTF");
        dataPaint.setTypeface(font);

        time = getWatchFaceService().getTime();
    }

    private void drawDate(Canvas canvas) {
        if(isInteractive){
            drawDate(canvas, INTERACTIVE_COLOR_MONTH_DAY);
        } else {
            drawDate(canvas, AMBIENT_COLOR_MONTH_DAY);
        }
    }

    private void drawDate(Canvas canvas, int color) {
        dataPaint.setColor(color);

        dataPaint.setTextSize(convertDimensions(19));
        drawText(canvas, ""+time.monthDay, 0, new PointF(convertDimensions(200), convertDimensions(270)), dataPaint);
    }

    /**
     * Converts a 400-unit design length to pixels from the watch width; for example, 270 on a
     * 320-pixel watch becomes 216.
     */
    protected float convertDimensions(float dimension){
        return getWatchFaceService().getWidth() * dimension / SIZE_DESIGN;
    }

}
