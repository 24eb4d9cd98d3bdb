/*
 * Draws a military-style analog face from three preloaded resource packs (ambient, day and night),
 * picking one per frame by watch mode and hour. getCurrentResourceMod refreshes the time and the
 * interactive flag that the draw helpers read, so it has to run before drawing. Each hand comes
 * from the left or right arrow set, depending on the sign of the cosine of its angle.
 */
package com.talsavik.android.wearable.watchfaces.military;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.CompassHandler;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.military.model.MilitaryResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.util.TimeUtil;

public class MilitaryFace extends IWatchFace<MilitaryResourcePack> implements CompassHandler.INeedCompass {
    /**
     * One pack per display mode, all loaded once in initResources; getCurrentResourceMod chooses
     * among them each frame.
     */
    MilitaryResourcePack ambientRes;
    MilitaryResourcePack normalRes;
    MilitaryResourcePack nightModeRes;
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    public static final int AMBIENT_COLOR_MONTH_DAY = Color.parseColor("#ffffff");
    private WatchFaceTime time;
    PointF centerCompass = new PointF(0f, 0f);
    private float compassDegrees;
    private static final long CONTINUOUS_UPDATE_RATE = 33;


    public MilitaryFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void initResources() {
        // The compass pivot sits at design x 295 and, vertically, at half the screen width, which
        // equals half the height only on square screens.
        centerCompass.set(convertDimensions(295), width() * 0.5f);
        time = getWatchFaceService().getTime();
        ambientRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        // The flag must be set before init so the ambient pack skips loading second-hand images.
        ambientRes.setAmbient(true);
        ambientRes.init(getAssetDir() + "ambient");
        normalRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        normalRes.init(getAssetDir() + "normal");
        nightModeRes = new MilitaryResourcePack(width(), height(), isRound, assetsResource);
        nightModeRes.init(getAssetDir() + "night_mode");
        Typeface font = ResourceItem.getFont(getAssetDir() + "fonts/BEBASNEUEBOLD.OTF");
        dataPaint.setTypeface(font);
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    public void compassDegrees(float compassDegrees) {
        this.compassDegrees = compassDegrees;
    }

    @Override
    protected MilitaryResourcePack[] getAllResourceMods() {
        return new MilitaryResourcePack[]{ambientRes, normalRes, nightModeRes};
    }

    @Override
    protected MilitaryResourcePack getCurrentResourceMod() {

        time = getWatchFaceService().getTime();
        // time and isInteractive are kept in fields here and read later by drawWatchFace and its
        // helpers, so this call must come first in each frame.
        isInteractive = getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE;
        MilitaryResourcePack res = null;
        // If not interactive mode (ambient) - show simplest watch face mode
        if (!isInteractive)
            res = ambientRes;
            // else use day or night mode
        else if (time.hour <= 20 && time.hour >= 5)
            res = normalRes;
        else
            res = nightModeRes;
        return res;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, MilitaryResourcePack res) {
        // The call order sets the layering, with background and date first and each later hand
        // drawn over the earlier ones.
        drawBackground(canvas, res.getBackground());
        drawData(canvas, AMBIENT_COLOR_MONTH_DAY);
        drawCompass(canvas, res);
        drawHour24(canvas, res);
        drawHour12(canvas, res);
        drawMinute(canvas, res);
        // The ambient pack loads no second-hand bitmap, so the second hand is drawn only in
        // interactive mode.
        if (isInteractive) {
            drawSecond(canvas, res);
        }
    }

    private void drawSecond(Canvas canvas, MilitaryResourcePack res) {
        if (isTopShadow(TimeUtil.getSecondDegrees(time)))
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time), res.getLeftArrows().getSecond());
        else
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time), res.getRightArrows().getSecond());
    }

    private void drawMinute(Canvas canvas, MilitaryResourcePack res) {
        if (isTopShadow(TimeUtil.getMinuteDegrees(time)))
            drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getLeftArrows().getMinute());
        else
            drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getRightArrows().getMinute());
    }

    private void drawHour12(Canvas canvas, MilitaryResourcePack res) {
        if (isTopShadow(TimeUtil.getHourDegrees(time)))
            drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getLeftArrows().getHour12());
        else
            drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getRightArrows().getHour12());
    }

    private void drawHour24(Canvas canvas, MilitaryResourcePack res) {
        // 360/24 = 15 degr for 1 hour
        float hoursDeg = TimeUtil.getHourDegrees(time) / 2 - 180;
        if (time.hour >= 12) {
            hoursDeg = TimeUtil.getHourDegrees(time) / 2;
        }
        if (isTopShadow(hoursDeg))
            drawArrow(canvas, center, hoursDeg, res.getLeftArrows().getHour24());
        else
            drawArrow(canvas, center, hoursDeg, res.getRightArrows().getHour24());
    }

    private void drawCompass(Canvas canvas, MilitaryResourcePack res) {
        if (isTopShadow(compassDegrees))
            drawArrow(canvas, centerCompass, compassDegrees, res.getLeftArrows().getCompass());
        else
            drawArrow(canvas, centerCompass, compassDegrees, res.getRightArrows().getCompass());
    }

    private boolean isTopShadow(float deg) {
        // True when the cosine is positive, that is, when the angle lies strictly within 90
        // degrees of zero. For example, 30 and 330 give true, while 90 and 180 give false.
        return Math.signum(Math.cos(deg * Math.PI / 180)) > 0;
    }

    private void drawData(Canvas canvas, int color) {
        dataPaint.setTextSize(convertDimensions(22));
        dataPaint.setColor(color);
        // The day number is centred on design x 275 by shifting it left by half its measured
        // width, with its baseline at design y 338.
        canvas.drawText(time.monthDay + "",
                convertDimensions(275) - (dataPaint.measureText(time.monthDay + "") * 0.5f),
                convertDimensions(338), dataPaint);
    }

    private void drawBackground(Canvas canvas, Bitmap bg) {
        canvas.drawBitmap(bg, 0, 0, mBackground);
    }

    protected float convertDimensions(float sizeOfImage) {
        // Scales a length on the 400-unit design grid to the current width; on a 320-pixel-wide
        // screen, 295 becomes 236.
        return getWatchFaceService().getWidth() * sizeOfImage / 400f;
    }
}
