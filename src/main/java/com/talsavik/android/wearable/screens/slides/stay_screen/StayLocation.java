/*
 * Draws a duration-of-stay slide: the clock at the top, the time elapsed since a stored timestamp
 * in large digits, an icon, and the current address over a two-band background. onLayoutScreen
 * builds the themes, fetches the shared time and places the text centres. onDataChanged reads the
 * address, the stored start time in milliseconds and the time format from SettingsManager. When no
 * address is stored, the timer is skipped and a placeholder string replaces the address.
 */
package com.talsavik.android.wearable.screens.slides.stay_screen;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.location.Address;
import android.text.TextPaint;
import android.util.Log;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.talsavik.android.wearable.screens.slides.stay_screen.thems.ThemLocation;
import com.cyrotor.market.R;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.setting.STDurationOfStay;
import com.cyrotor.market.storage.SettingsManager;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;

import java.util.Objects;

/**
 * This Design size is 400x400
 */
public class StayLocation extends IScreenFace<ThemLocation, STDurationOfStay> {

    public static final String TAG = StayLocation.class.getSimpleName();
    public static final int SIZE_DESIGN = 400;

    private WatchFaceTime time;
    AssetManager assetManager;
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintForDrawText = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for each getTextBounds call in drawAddress instead of allocating a new Rect per
     * frame.
     */
    private Rect mTextBoundRect = new Rect();
    PointF centerTime = new PointF(0, 0);
    PointF centerTimer = new PointF(0, 0);

    /**
     * Index 0 is the dark theme and index 1 the light theme.
     */
    ThemLocation[] themas = new ThemLocation[2];

    public StayLocation(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void drawScreen(Canvas canvas, ThemLocation res) {
        drawBackground(canvas, res);
        time.setToNow();

        drawTime(canvas, res);
        // The timer appears only when a real address was read.
        if (!isFakeData)
            drawTimer(canvas, res);

        // The icon is shifted up by 30 design units, for example 24 pixels on a 320-wide screen.
        canvas.drawBitmap(res.icDuration, 0, -convertDimensions(30), bitmapPaint);

        drawAddress(canvas, res);
    }

    private void drawAddress(Canvas canvas, ThemLocation res) {

        dataPaint.setColor(res.locationTextColor);
        dataPaint.setTextSize(convertDimensions(24));
        mTextPaint.setColor(res.locationTextColor);
        mTextPaint.setTextSize(convertDimensions(24));

        // The copy takes the 24-unit size from dataPaint so that the measurement matches the drawn
        // text.
        paintForDrawText.set(dataPaint);
        paintForDrawText.getTextBounds(addressText, 0, addressText.length(), mTextBoundRect);
        // If the address is wider than 215 design units, it goes to the other drawText overload
        // with mTextPaint and the scaled values 215, 100 and 280. Otherwise it is drawn at design
        // point (200, 303).
        float durationLength = paintForDrawText.measureText(addressText);

        // Draw address text
        if (durationLength > convertDimensions(215)) {
            drawText(canvas, addressText, ((int) convertDimensions(215)), ((int) convertDimensions(100)), ((int) convertDimensions(280)), mTextPaint);
        } else {
            drawText(canvas, addressText, 0, new PointF(convertDimensions(200), convertDimensions(303)), dataPaint);
        }
    }

    private void drawTime(Canvas canvas, ThemLocation res) {
        String text = convertTime(time, format);
        dataPaint.setColor(res.textColor);
        dataPaint.setTextSize(convertDimensions(28));

        drawText(canvas, text, 0, centerTime, dataPaint);
    }

    private void drawTimer(Canvas canvas, ThemLocation res) {
        // Elapsed seconds are (now ms − stored start ms) / 1000, and integer division drops the
        // remainder.
        String timer = convertSecondsToHMmSs((watchFaceService.getTime().toMillis(false) - millisLocation) / 1000);
        dataPaint.setColor(res.textColor);
        dataPaint.setTextSize(convertDimensions(98));

        drawText(canvas, timer, 0, centerTimer, dataPaint);
    }

    private void drawBackground(Canvas canvas, ThemLocation res) {
        // The lighter colour fills the canvas, then the darker band covers it from design y 220 to
        // the bottom.
        mBackgroundPaint.setColor(res.lightBlack);
        canvas.drawRect(0, 0, width(), height(), mBackgroundPaint);

        mBackgroundPaint.setColor(res.darkBlack);
        canvas.drawRect(0, convertDimensions(220), width(), height(), mBackgroundPaint);

    }

    @Override
    protected boolean onClick(int clickX, int clickY) {
        return false;
    }

    @Override
    protected void onLayoutScreen() {
        assetManager = getWatchFaceService().getAssets();
        initThemas();
        // drawScreen calls setToNow on this, so layout must precede drawing.
        time = getWatchFaceService().getTime();
        centerTime.set(convertDimensions(200), convertDimensions(55.5f));
        centerTimer.set(convertDimensions(200), convertDimensions(149.5f));

    }

    private void initThemas() {
        ThemLocation themBleakLocation = new ThemLocation(width(), height(), assetManager, isRound);
        themBleakLocation.textColor = Color.parseColor("#ffffff");
        themBleakLocation.darkBlack = Color.parseColor("#0c0c0c");
        themBleakLocation.locationTextColor = Color.parseColor("#b6b6b6");
        themBleakLocation.lightBlack = Color.parseColor("#212121");

        themBleakLocation.setIcDuration("setting_recourse/stay_location_black.png");
        themas[0] = themBleakLocation;

        ThemLocation themWhiteLocation = new ThemLocation(width(), height(), assetManager, isRound);
        themWhiteLocation.textColor = Color.parseColor("#212121");
        themWhiteLocation.darkBlack = Color.parseColor("#1976d2");
        themWhiteLocation.locationTextColor = Color.parseColor("#ffffff");
        themWhiteLocation.lightBlack = Color.parseColor("#ffffff");

        themWhiteLocation.setIcDuration("setting_recourse/stay_location_black.png");
        themas[1] = themWhiteLocation;
    }

    @Override
    protected ThemLocation getResourceThem(int idThem) {

        // Any id other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return themas[idThem];
    }

    protected float convertDimensions(float dimension) {
        // Width-only scaling: on a 320-wide screen the design y 149.5 becomes 119.6.
        return getWatchFaceService().getWidth() * dimension / SIZE_DESIGN;
    }

    @Override
    public void onWatchModeChanged(WatchMode watchMode) {

    }

    @Override
    protected void onDataChanged(STDurationOfStay data) {

        SettingsManager settingsManager = getWatchFaceService().getSettingsManager();
        SettingsManager.Result<Address> addressResult = settingsManager.getWearAddress();
        address = addressResult.get();
        String s = settingsManager.get("WEAR_CURRENT_ADDRESSTIME");
        Log.d(TAG, addressResult.lastTimeUpdate() + " : " + s);

        // An empty stored value counts as 0. Any other non-numeric value, null included, makes
        // Long.parseLong throw NumberFormatException.
        if (Objects.equals(s, ""))
            s = "0";
        millisLocation = Long.parseLong(s,10);

        // isFakeData is true exactly when no address is stored; a real address shows its first
        // line.
        isFakeData = address != null ? false : true;
        if (!isFakeData)
            addressText = address.getAddressLine(0);
        else
            addressText = getWatchFaceService().getString(R.string.stay_fake_data);
        format = getWatchFaceService().getSettingsManager().getTimeFormat().get();
    }

    /**
     * Under an hour the result is MM:SS, otherwise HH:MM with hours wrapped modulo 24. For
     * example, 125 s gives "02:05", and 3725 s gives h=1, m=2, so "01:02".
     */
    private static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long m = (seconds / 60) % 60;
        long h = (seconds / (60 * 60)) % 24;
        return String.format("%02d:%02d", (h == 0 ? m : h), (h == 0 ? s : m));
    }

    /**
     * Set in onDataChanged and read by the draw methods.
     */
    TimeFormat format;
    Address address;
    String addressText;
    long millisLocation;
    boolean isFakeData;

}
