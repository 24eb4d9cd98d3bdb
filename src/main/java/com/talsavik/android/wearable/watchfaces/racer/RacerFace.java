/*
 * Draws a racing-style digital face: white-filled hour and minute digits that scroll when they
 * change, an overlay background, an AM/PM bitmap, a battery arrow and a sweeping second arrow.
 * initResources builds both resource packs and has to run before any drawing. Each frame,
 * drawWatchFace reads the time and mode, and getCurrentResourceMod picks the matching pack. Layout
 * values are given on a 400-unit-wide design grid and scaled by convertDimensions. The battery
 * level arrives through batteryLevelChanged and stays 0 until the first callback.
 */
package com.talsavik.android.wearable.watchfaces.racer;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.racer.model.AmPm;
import com.talsavik.android.wearable.watchfaces.racer.model.RacerResourcePack;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.util.TimeUtil;

public abstract class RacerFace extends IWatchFace<RacerResourcePack> implements BatteryHandler.INeedBattery {
    RacerResourcePack ambientRes;
    RacerResourcePack normalRes;
    boolean isAmbient;
    /**
     * Interactive redraw interval in milliseconds, roughly 30 frames per second, fast enough for
     * the digit scroll and the smooth second arrow.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 33L;
    private WatchFaceTime time;
    boolean isAmbientToInteractive = false;
    int timeSecondAmbientToInteractive;
    Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mAMorPMPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    PointF centerBatteryArrow = new PointF(0, 0);
    float timeSecondFi;
    int batteryState;

    public RacerFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
        // Starts out as ambient; drawWatchFace and getCurrentResourceMod overwrite it from the
        // service mode on every call.
        isAmbient = true;
    }

    @Override
    protected RacerResourcePack getCurrentResourceMod() {
        // Any mode other than INTERACTIVE, low-bit or otherwise, selects the ambient pack.
        isAmbient = getWatchFaceService().getCurrentMode() != WatchMode.INTERACTIVE;
        return isAmbient ? ambientRes : normalRes;
    }

    @Override
    protected RacerResourcePack[] getAllResourceMods() {
        return new RacerResourcePack[]{ambientRes,normalRes};
    }

    @Override
    protected void drawWatchFace(Canvas canvas, RacerResourcePack res) {
        time = getWatchFaceService().getTime();
        isAmbient = getWatchFaceService().getCurrentMode() != WatchMode.INTERACTIVE;
        // The order matters: drawTime fills the whole canvas white and paints the digits first,
        // and the background bitmap, AM/PM, battery and second arrows are then painted over them.
        // Digits animate only in interactive mode.
        drawTime(canvas, 500, !isAmbient);
        drawBackground(canvas, res.getBackground());
        drawAMorPM(canvas, res.getAmPm());
        drawEnergy(canvas, res.getArrows().getBattery());
        drawSecondArrow(canvas, res.getArrows().getSecond());
    }

    @Override
    protected void initResources() {
        // Battery arrow pivot: horizontally centred, at 272 design units down (217.6 px on a 320
        // px wide screen).
        centerBatteryArrow.set(width() * 0.5f, convertDimensions(272));
        // The asset manager must be set before the two factory calls below, which receive it.
        assetsResource = getWatchFaceService().getAssets();
        ambientRes = getAmbientRes(width(), height(), isRound, assetsResource);
        normalRes = getNormalRes(width(), height(), isRound, assetsResource);
        digitPaint.setTypeface(getFont());
        time = getWatchFaceService().getTime();
        timeSecondFi = time.second;
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    public void batteryLevelChanged(int level) {
        batteryState = level;
    }

    private void drawAMorPM(Canvas canvas, AmPm amPm) {
        if (time.hour < 12) {
            canvas.drawBitmap(amPm.getAm(), 0, 0, mAMorPMPaint);
        } else {
            canvas.drawBitmap(amPm.getPm(), 0, 0, mAMorPMPaint);
        }
    }

    private void drawTime(Canvas canvas, int timeAnimationMillis, boolean isAnimation) {
        timePaint.setColor(Color.WHITE);
        timePaint.setStrokeWidth(0F);
        canvas.drawRect(0, 0, width(), height(), timePaint);
        int hour = time.hour12;
        // hour12 reports midnight and noon as 0, so it is shown as 12.
        if (hour == 0) hour = 12;
        // Each digit is centred on its x position. A digit animates only in the first second of a
        // minute in which it changes, for example the minute-tens digit at second 0 of a minute
        // divisible by 10. The string argument is the digit shown before a roll-over to 0 ("5"
        // before minute tens 0, "9" before minute ones 0).
        drawDigit(canvas, hour / 10, convertDimensions(135.5f), convertDimensions(146), convertDimensions(40.5f), timeAnimationMillis,
                "1", hour % 10 == 0 && time.minute == 0 && time.second == 0 && isAnimation);
        drawDigit(canvas, hour % 10, convertDimensions(169.5f), convertDimensions(146), convertDimensions(40.5f), timeAnimationMillis,
                "1", time.minute == 0 && time.second == 0 && isAnimation);
        drawDigit(canvas, time.minute / 10, convertDimensions(230.5f), convertDimensions(146), convertDimensions(40.5f), timeAnimationMillis,
                "5", time.minute % 10 == 0 && time.second == 0 && isAnimation);
        drawDigit(canvas, time.minute % 10, convertDimensions(264.5f), convertDimensions(146), convertDimensions(40.5f), timeAnimationMillis,
                "9", time.second == 0 && isAnimation);
    }

    /**
     * During the first timeAnimation ms, the previous digit (digit-1, or nextZeroWith when digit
     * is 0) slides up from 0.38 to -0.62 text heights below y while the new one rises from 1.38 to
     * 0.38. At millis 250 of 500, the old digit sits at y-0.12·size and the new one at
     * y+0.88·size. Otherwise the digit is drawn still at y+0.38·size.
     */
    private void drawDigit(Canvas canvas, int digit, float x, float y, float sizeTime, float timeAnimation, String nextZeroWith, boolean ifAnimation) {
        digitPaint.setTextSize(sizeTime);
        digitPaint.setColor(Color.BLACK);
        if (time.millis < timeAnimation && ifAnimation) {
            if (digit == 0) {
                canvas.drawText(nextZeroWith, x - digitPaint.measureText(nextZeroWith) * 0.5f, y + digitPaint.getTextSize() * (0.38f - (time.millis / timeAnimation)), digitPaint);
                canvas.drawText("0", x - digitPaint.measureText("0") * 0.5f, y + digitPaint.getTextSize() * (1.38f - (time.millis / timeAnimation)), digitPaint);
            } else {
                canvas.drawText("" + (digit - 1), x - digitPaint.measureText("" + (digit - 1)) * 0.5f, y + digitPaint.getTextSize() * (0.38f - (time.millis / timeAnimation)), digitPaint);
                canvas.drawText(digit + "", x - digitPaint.measureText(digit + "") * 0.5f, y + digitPaint.getTextSize() * (1.38f - (time.millis / timeAnimation)), digitPaint);
            }
        } else {
            canvas.drawText(digit + "", x - digitPaint.measureText(digit + "") * 0.5f, y + digitPaint.getTextSize() * 0.38f, digitPaint);
        }
    }

    private void drawEnergy(Canvas canvas, Bitmap mEnergyBitmap) {
        // The angle falls as the battery level rises: level 100 gives -50 and level 0 gives 50.
        drawArrow(canvas, centerBatteryArrow, 50 - batteryState, mEnergyBitmap);
    }

    private void drawSecondArrow(Canvas canvas, Bitmap mSecondBitmap) {
        drawArrow(canvas, center, secondDegreesWithAnimation(2), mSecondBitmap);
    }

    // Maps the seconds onto a 260-degree arc, with a sweep-back at the start of each minute
    private float secondDegreesWithAnimation(int timeAnimationSecondArrow) {
        float degrees;
        // While the flag is set, the arrow holds at the arc start (230) for the first second after
        // the recorded second and then ramps up with millis in the next one. The <58 and <57
        // guards keep those +1 and +2 windows inside the same minute.
        if (timeSecondAmbientToInteractive < 58 && isAmbientToInteractive && time.second < timeSecondAmbientToInteractive + 1) {
            degrees = 230;
        } else if (timeSecondAmbientToInteractive < 57 && isAmbientToInteractive && time.second < timeSecondAmbientToInteractive + 2) {
            degrees = 230 + ((time.millis * (TimeUtil.getSecondDegrees(time) * 260f / 360)) / 1000);
        } else if (time.second < timeAnimationSecondArrow) {
            isAmbientToInteractive = false;
            degrees = 130 + (TimeUtil.getSecondDegrees(time) * (1 - 60f / timeAnimationSecondArrow) * 260 / 360);
        } else {
            isAmbientToInteractive = false;
            // The normal arc is the second angle compressed by 260/360 and offset by 230, so the
            // arrow runs from 230 to 490 degrees.
            degrees = 230 + TimeUtil.getSecondDegrees(time) * 260 / 360;
        }
        return degrees;
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    abstract public Typeface getFont();

    abstract public RacerResourcePack getNormalRes(int width, int height, boolean isRound, AssetManager assetsResource);

    abstract public RacerResourcePack getAmbientRes(int width, int height, boolean isRound, AssetManager assetsResource);

    /**
     * Scales a value on the 400-unit design grid to the real screen width; for a 320 px screen,
     * 146 becomes 116.8.
     */
    protected float convertDimensions(float dimension) {
        return getWatchFaceService().getWidth() * dimension / 400;
    }
}
