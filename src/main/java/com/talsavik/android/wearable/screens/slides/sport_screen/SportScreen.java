/*
 * Draws a fitness summary slide with the clock, calories, distance and active time over a themed
 * background. All positions and text sizes are set on a 400-unit square and scaled to the watch
 * width. drawScreen relies on onLayoutScreen having run first, because that method fetches the
 * shared time object and asset manager, places the text centres and builds the two themes that
 * getResourceThem indexes. onDataChanged copies the latest fit data and time format into fields
 * that each draw method then formats, and falls back to zeros when no data exists.
 */
package com.talsavik.android.wearable.screens.slides.sport_screen;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextPaint;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.talsavik.android.wearable.util.RoundUtils;
import com.cyrotor.market.R;
import com.cyrotor.market.model.FitData;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.setting.STFitData;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;

import java.util.concurrent.TimeUnit;

/**
 * This Design size is 400x400
 */
public class SportScreen extends IScreenFace<ThemSport, STFitData> {

    public static final String TAG = SportScreen.class.getSimpleName();
    /**
     * Reference width of the layout; convertDimensions divides by it, so a design x of 200 lands
     * at the horizontal middle of any screen width.
     */
    public static final int SIZE_DESIGN = 400;

    /**
     * Assigned in onLayoutScreen; drawScreen calls setToNow on it, so drawing before layout would
     * dereference null.
     */
    private WatchFaceTime time;
    AssetManager assetManager;
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel positions, filled in onLayoutScreen from design coordinates.
     */
    PointF centerTime = new PointF(0, 0);
    PointF centerActiveTime = new PointF(0, 0);
    PointF centerKcal = new PointF(0, 0);
    PointF centerDistance = new PointF(0, 0);

    /**
     * Index 0 holds the dark theme and index 1 the light theme, both built in initThemas.
     */
    ThemSport[] themas = new ThemSport[2];
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public SportScreen(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void drawScreen(Canvas canvas, ThemSport res) {
        // Refreshes the shared time on every frame so the clock text shows the current minute.
        time.setToNow();
        // The background fill and icon go first because every later call paints over them.
        drawBackground(canvas, res);
        drawTime(canvas, res);
        drawKcal(canvas, res);
        drawDistance(canvas, res);
        drawActiveTime(canvas, res);
    }

    private void drawTime(Canvas canvas, ThemSport res) {
        String text = convertTime(time, format);
        dataPaint.setColor(res.textColorTime);
        dataPaint.setTextSize(convertDimensions(28));

        drawText(canvas, text, 0, centerTime, dataPaint);
    }

    private void drawActiveTime(Canvas canvas, ThemSport res) {
        String text;
        // Below one hour only whole minutes are shown; otherwise the hours are shown with the
        // leftover minutes. For example, 5,400,000 ms gives 1 hour, then 5,400,000 − 3,600,000 =
        // 1,800,000 ms, which gives 30 minutes; leftover seconds are truncated.
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        if (hours == 0) {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
            text = minutes + watchFaceService.getString(R.string.minute_text);
        } else {
            long minutes = TimeUnit.MILLISECONDS.toMinutes(duration - TimeUnit.HOURS.toMillis(hours));

            text = "" + hours + watchFaceService.getString(R.string.hour_text)
                    + minutes + watchFaceService.getString(R.string.minute_text);
        }
        dataPaint.setColor(res.textColorActiveTime);
        dataPaint.setTextSize(convertDimensions(18));
        drawText(canvas, text, 0, centerActiveTime, dataPaint);
    }

    private void drawKcal(Canvas canvas, ThemSport res) {

        dataPaint.setColor(res.textColorKcal);

        // Text size depends on the length of kcal's string form, decimal point included. "1.5"
        // gets 24, "12.34" (length 5) gets 19, and more than 7 characters get 16; the three ranges
        // don't overlap, so exactly one applies.
        int lenKcal = (kcal + "").length();
        if (lenKcal < 5)
            dataPaint.setTextSize(convertDimensions(24));
        if (lenKcal >= 5 && lenKcal <= 7)
            dataPaint.setTextSize(convertDimensions(19));
        if (lenKcal > 7)
            dataPaint.setTextSize(convertDimensions(16));

        // Values under 1 kcal are shown as calories, e.g. 0.25 becomes (int) 250.0 = 250; the cast
        // drops any fraction.
        if (kcal >= 1) {
            drawText(canvas, kcal + watchFaceService.getString(R.string.kilocalories_text), 0, centerKcal, dataPaint);
        } else {
            drawText(canvas, (int) (kcal * 1000) + watchFaceService.getString(R.string.calories_text), 0, centerKcal, dataPaint);
        }
    }

    private void drawDistance(Canvas canvas, ThemSport res) {

        dataPaint.setColor(res.textColorDistance);
        dataPaint.setTextSize(convertDimensions(92));

        // Under 1000 m the metres are shown as a whole number. From 1000 m the value is scaled to
        // kilometres (2345 m gives 2.345) and passed to RoundUtils.round with precision 1.
        if (distanceInMeters < 1000) {
            drawText(canvas, (int) distanceInMeters + " m", 0, centerDistance, dataPaint);
        } else {
            drawText(canvas, RoundUtils.round(distanceInMeters * 0.001f, 1) + " km", 0, centerDistance, dataPaint);
        }

    }

    private void drawBackground(Canvas canvas, ThemSport res) {
        mBackgroundPaint.setColor(res.backgroundColor);
        // Covers the whole canvas with the theme colour, then draws the icon unscaled at the
        // top-left corner, so the bitmap's own size sets its extent.
        canvas.drawRect(0, 0, width(), height(), mBackgroundPaint);

        canvas.drawBitmap(res.icDuration, 0, 0, bitmapPaint);

    }

    @Override
    protected boolean onClick(int clickX, int clickY) {
        // No tap is handled on this slide.
        return false;
    }

    @Override
    protected void onLayoutScreen() {
        assetManager = getWatchFaceService().getAssets();
        time = getWatchFaceService().getTime();
        // Design x 200 is the horizontal middle; only the kcal text is offset to 213.5.
        centerTime.set(convertDimensions(200), convertDimensions(55.5f));
        centerKcal.set(convertDimensions(213.5f), convertDimensions(122));
        centerDistance.set(convertDimensions(200), convertDimensions(214.5f));
        centerActiveTime.set(convertDimensions(200), convertDimensions(302));

        // Must follow the assetManager assignment, since each theme loads its icon through it.
        initThemas();
    }

    private void initThemas() {

        ThemSport themBleak = new ThemSport(width(), height(), assetManager, isRound);

        themBleak.backgroundColor = Color.parseColor("#212121");
        themBleak.textColorTime = Color.parseColor("#ffffff");
        themBleak.textColorKcal = Color.parseColor("#ffffff");
        themBleak.textColorDistance = Color.parseColor("#ffffff");
        themBleak.textColorActiveTime = Color.parseColor("#b6b6b6");
        themBleak.textColorError = Color.parseColor("#b6b6b6");

        themBleak.setIcDuration("setting_recourse/sport_black.png");
        themas[0] = themBleak;

        ThemSport themWhite = new ThemSport(width(), height(), assetManager, isRound);

        themWhite.backgroundColor = Color.parseColor("#ffffff");
        themWhite.textColorTime = Color.parseColor("#212121");
        themWhite.textColorKcal = Color.parseColor("#ffffff");
        themWhite.textColorDistance = Color.parseColor("#212121");
        themWhite.textColorActiveTime = Color.parseColor("#212121");
        themWhite.textColorError = Color.parseColor("#000000");

        themWhite.setIcDuration("setting_recourse/sport_white.png");
        themas[1] = themWhite;
    }

    @Override
    protected ThemSport getResourceThem(int idThem) {

        // Only ids 0 and 1 exist; any other id throws ArrayIndexOutOfBoundsException.
        return themas[idThem];
    }

    protected float convertDimensions(float dimension) {
        // Scales by width alone, so vertical positions use the same factor; on a 320-pixel-wide
        // screen, 55.5 becomes 44.4.
        return getWatchFaceService().getWidth() * dimension / SIZE_DESIGN;
    }

    @Override
    public void onWatchModeChanged(WatchMode watchMode) {

    }

    @Override
    protected void onDataChanged(STFitData data) {

        // Reads from the settings manager instead of the data argument.
        fitData = getWatchFaceService().getSettingsManager().getFitData().get();

        if (fitData != null) {
            isNoNullData = true;
            // getCal is divided by 1000 to get kilocalories. The three-place value only decides
            // whether steps is updated, and kcal is then recomputed at two places for display.
            kcal = (float) RoundUtils.round(fitData.getCal() * 0.001f, 3);
            if (kcal > 100)
                steps = fitData.getSteps();

            kcal = (float) RoundUtils.round(fitData.getCal() * 0.001f, 2);
            distanceInMeters = fitData.getDistanceInMeters();
            duration = fitData.getDuration();
        } else {
            // Without data every value is zero, so the slide shows 0 calories, 0 m and 0 minutes.
            isNoNullData = false;
            kcal = 0;
            steps = 0;
            distanceInMeters = 0;
            duration = 0;
        }

        // Re-read on each data change; drawTime passes it to convertTime.
        format = getWatchFaceService().getSettingsManager().getTimeFormat().get();
    }

    /**
     * Written only in onDataChanged and read by the draw methods.
     */
    float kcal;
    int steps;
    float distanceInMeters;
    long duration;
    boolean isNoNullData;
    private FitData fitData;
    TimeFormat format;
}
