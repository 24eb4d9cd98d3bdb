/*
 * Draws a slide with the current time, the distance from the watch's stored address to a target
 * taken from the settings model, and an address line, in one of two colour themes. onLayoutScreen
 * must run first: it captures the time object, places the text anchors and builds both themes, all
 * scaled from a 400-unit design. onDataChanged stores the model and formats, then recomputes the
 * distance and address text and reports them through the settings manager and sendSettings.
 * drawScreen only reads these cached fields, so the distance changes only on data changes, while
 * the time refreshes every frame.
 */
package com.talsavik.android.wearable.screens.slides.duration_location;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Address;
import android.text.TextPaint;
import android.util.Log;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.talsavik.android.wearable.util.DistanceUtils;
import com.talsavik.android.wearable.util.RoundUtils;
import com.cyrotor.market.R;
import com.cyrotor.market.model.DistanceFormat;
import com.cyrotor.market.model.TestDistanceLocation;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.setting.STDistanceToHome;
import com.cyrotor.market.storage.SettingsManager;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;

public class DurationLocation extends IScreenFace<ThemDuration, STDistanceToHome> {

    public static final String TAG = DurationLocation.class.getSimpleName();
    public static final int SIZE_DESIGN = 400;

    /**
     * dataPaint is shared by the time, distance and label text, so each draw sets its colour and
     * size before drawing.
     */
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    PointF centerTime = new PointF(0, 0);
    PointF centerDistance = new PointF(0, 0);

    AssetManager assetManager;
    private WatchFaceTime time;
    /**
     * Index 0 holds the dark theme and index 1 the light one. getResourceThem indexes this array
     * directly.
     */
    ThemDuration[] themas = new ThemDuration[2];
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    Address address;
    float distance;
    TimeFormat format;
    DistanceFormat distanceFormat;
    STDistanceToHome model;
    private String addressText;
    /**
     * isEnterAddress is true when the model's first child has both a latitude and a longitude.
     * isFakeWearAddress is true when no wear address is stored. The distance is drawn only when
     * the address is real and a target has been entered.
     */
    boolean isEnterAddress;
    boolean isFakeWearAddress;

    public DurationLocation(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void drawScreen(Canvas canvas, ThemDuration res) {

        // Draw the background.
        drawBackground(canvas, res);
        // time is the object captured in onLayoutScreen. It is set to now before formatting, so
        // every frame shows the current time.
        time.setToNow();
        drawTime(canvas, res);

        if (!isFakeWearAddress && isEnterAddress) {
            drawDistance(canvas, distance, res);
        }

        // The icon bitmap is drawn at the origin, on top of the background, time and distance.
        canvas.drawBitmap(res.icDuration, 0, 0, bitmapPaint);

        dataPaint.setColor(res.yourHomeColor);
        dataPaint.setTextSize(convertDimensions(18));
        drawText(canvas, getWatchFaceService().getString(R.string.your_home), 0, new PointF(convertDimensions(163), convertDimensions(255)), dataPaint);

        mTextPaint.setColor(res.addressColor);
        mTextPaint.setTextSize(convertDimensions(18));
        drawText(canvas, addressText, (int) convertDimensions(200), (int) convertDimensions(120), (int) convertDimensions(290), mTextPaint);
    }

    private void getModel() {

        SettingsManager sm = getWatchFaceService().getSettingsManager();
        address = sm.getWearAddress().get();
        double fromLat;
        double fromLong;

        // Without a stored wear address, fixed coordinates are used and the address line shows the
        // stay_fake_data string. The distance below is still computed and recorded, but it is not
        // drawn.
        isFakeWearAddress = address == null;
        if (!isFakeWearAddress) {
            fromLat = address.getLatitude();
            fromLong = address.getLongitude();
            addressText = getAddressText();
        } else {
            fromLat = 2.0f;
            fromLong = 2.0f;
            addressText = getWatchFaceService().getString(R.string.stay_fake_data);
        }

        double toLat = 1.0f;
        double toLong = 1.0f;

        // Only the first child is read. Its latitude and longitude strings must parse as doubles,
        // otherwise parseDouble throws NumberFormatException.
        isEnterAddress = (model.getChild(0).getLat() != null && model.getChild(0).getLon() != null);
        if (isEnterAddress) {
            toLat = Double.parseDouble(model.getChild(0).getLat());
            toLong = Double.parseDouble(model.getChild(0).getLon());
        } else {
            // This replaces any address text set above, so the real address appears only once a
            // target has been entered.
            addressText = getWatchFaceService().getString(R.string.enter_address);
        }

        Log.i(TAG, "fromLong:" + fromLong + " fromLat:" + fromLat + " toLong:" + toLong + " toLat:" + toLat);
        // DistanceUtils takes the longitude before the latitude for each point. On every data
        // change, the coordinates, the distance and its formatted text are stored as a
        // TestDistanceLocation and the settings are sent.
        distance = DistanceUtils.calculateDistance(fromLong, fromLat, toLong, toLat);
        sm.setTestDistanceLocation(new TestDistanceLocation(fromLat, fromLong, toLat, toLong, getFormatDistance(distance)));
        getWatchFaceService().sendSettings("CATCH_TEST_DISTANCE_LOCATION");
    }

    public String getAddressText() {
        // Called only when address is non-null. A null locality or address line is concatenated as
        // the text null.
        return address.getLocality() + ", " + address.getAddressLine(0);
    }

    private void drawTime(Canvas canvas, ThemDuration res) {
        String text = convertTime(time, format);
        dataPaint.setColor(res.timeColor);
        dataPaint.setTextSize(convertDimensions(28));
        drawText(canvas, text, 0, centerTime, dataPaint);
    }

    private void drawDistance(Canvas canvas, float distance, ThemDuration res) {

        dataPaint.setColor(res.distanceColor);
        String dis = getFormatDistance(distance);
        int disLength = dis.length();
        // Font size shrinks with text length so the number fits. For example, "2.0 km" has 6
        // characters and gets 98 design units, "12.3 km" has 7 and gets 88, "1234.5 km" has 9 and
        // gets 70, and 10 or more characters get 50.
        if (disLength < 7) {
            dataPaint.setTextSize(convertDimensions(98));
        }
        if (disLength >= 7 && disLength < 8) {
            dataPaint.setTextSize(convertDimensions(88));
        }
        if (disLength >= 8 && disLength < 10) {
            dataPaint.setTextSize(convertDimensions(70));
        }
        if (disLength >= 10) {
            dataPaint.setTextSize(convertDimensions(50));
        }
        drawText(canvas, dis, 0, centerDistance, dataPaint);
    }

    private String getFormatDistance(float distance) {

        String text;
        // A null format falls back to kilometres. The value is multiplied by 0.001 for km or
        // divided by 1609 for miles, rounded to one decimal and formatted with %.1f in the default
        // locale, so the separator may be a comma. For example, 12345 gives 12.3 km or 7.7 mi.
        if (distanceFormat == null) {
            text = String.format("%.1f", RoundUtils.round(distance * .001f, 1)) + " km";
        } else {

            // Formats are compared by enum name, so any value other than KM is shown in miles.
            if (DistanceFormat.KM.name().equals(distanceFormat.name())) {
                text = String.format("%.1f", RoundUtils.round(distance * .001f, 1)) + " km";
            } else {
                text = String.format("%.1f", RoundUtils.round(distance / 1609, 1)) + " mi";
            }
        }
        return text;
    }

    private void drawBackground(Canvas canvas, ThemDuration res) {

        mBackgroundPaint.setColor(res.lightBlack);
        canvas.drawRect(0, 0, width(), height(), mBackgroundPaint);

        mBackgroundPaint.setColor(res.darkBlack);
        // The lower band, from 220 design units down, is painted over the full-screen fill, which
        // leaves two colour areas.
        canvas.drawRect(0, convertDimensions(220), width(), height(), mBackgroundPaint);
    }

    @Override
    protected boolean onClick(int x, int y) {
        return false;
    }

    @Override
    protected void onLayoutScreen() {
        // The asset manager and time are captured first because initThemas and drawScreen depend
        // on them. The themes are built here because they need the final width and height.
        assetManager = getWatchFaceService().getAssets();
        time = getWatchFaceService().getTime();
        centerTime.set(convertDimensions(200), convertDimensions(55.5f));
        centerDistance.set(convertDimensions(200), convertDimensions(149.5f));
        initThemas();
    }

    private void initThemas() {

        ThemDuration themBleakLocation = new ThemDuration(width(), height(), assetManager, isRound);

        themBleakLocation.addressColor = Color.parseColor("#ffffff");
        themBleakLocation.timeColor = Color.parseColor("#ffffff");
        themBleakLocation.yourHomeColor = Color.parseColor("#b6b6b6");
        themBleakLocation.darkBlack = Color.parseColor("#0c0c0c");
        themBleakLocation.distanceColor = Color.parseColor("#ffffff");
        themBleakLocation.lightBlack = Color.parseColor("#212121");

        themBleakLocation.setIcDuration("setting_recourse/ic_durationIcon_black.png");
        themas[0] = themBleakLocation;

        ThemDuration themWhiteLocation = new ThemDuration(width(), height(), assetManager, isRound);
        themWhiteLocation.addressColor = Color.parseColor("#ffffff");
        themWhiteLocation.yourHomeColor = Color.parseColor("#ffffff");
        themWhiteLocation.darkBlack = Color.parseColor("#1976d2");
        themWhiteLocation.timeColor = Color.parseColor("#212121");
        themWhiteLocation.lightBlack = Color.parseColor("#ffffff");
        themWhiteLocation.distanceColor = Color.parseColor("#212121");

        themWhiteLocation.setIcDuration("setting_recourse/ic_white_duration.png");
        themas[1] = themWhiteLocation;
    }

    @Override
    protected ThemDuration getResourceThem(int them) {
        // Throws ArrayIndexOutOfBoundsException for any index other than 0 or 1.
        return themas[them];
    }

    @Override
    protected void onDataChanged(STDistanceToHome model) {

        this.model = model;
        format = getWatchFaceService().getSettingsManager().getTimeFormat().get();
        distanceFormat = getWatchFaceService().getSettingsManager().getDistanceFormat().get();
        // getModel runs after format and distanceFormat are refreshed, so the test distance it
        // records uses the current distance format.
        getModel();
    }

    @Override
    public void onWatchModeChanged(WatchMode watchMode) {

    }

    protected float convertDimensions(float value) {
        // Scales a 400-unit design value to the watch width. On a 320-pixel-wide watch, 200
        // becomes 200 * 320 / 400 = 160. Height is never used, so vertical positions also scale by
        // width.
        return (value * getWatchFaceService().getWidth()) / DurationLocation.SIZE_DESIGN;
    }
}
