/*
 * Renders a watch-face slide that lists up to three chosen cities with their local time and a sun
 * icon beneath the current time, or a prompt when no city is set. onLayoutScreen must run first:
 * it caches the service's shared time object, the sun icons, the layout points and the two colour
 * themes. onDataChanged copies the non-null locations of the first settings child into
 * locationsAfterFilter and reads the time format. drawScreen then paints the background, the
 * separator lines and one row per listed city. Taps in the bottom corners choose the theme index.
 */
package com.talsavik.android.wearable.screens.slides.time_zones_screen;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.cyrotor.market.R;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.TimeZone;
import com.cyrotor.market.model.setting.STTimeZone;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;

public class TimeZonesScreen extends IScreenFace<ThemTimeZones, STTimeZone> {

    public static final int SIZE_DESIGN = 400;

    public static final String TAG = TimeZonesScreen.class.getSimpleName();

    AssetManager assetManager;


    /**
     * Holds only the non-null entries of locationsFromModel, in their original order, and its
     * length decides which row layout is drawn.
     */
    Location[] locationsAfterFilter;
    Location[] locationsFromModel;
    private WatchFaceTime time;

    STTimeZone model;
    TimeFormat format;
    int numberThem;

    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    SunResource sunRes;



    PointF centerTime = new PointF(0, 0);
    PointF centerActiveTime = new PointF(0, 0);
    PointF centerKcal = new PointF(0, 0);
    PointF centerDistance = new PointF(0, 0);

    /**
     * Is set to true by initModel only when at least one location is non-null; it chooses between
     * the city list and the prompt.
     */
    boolean isSelectedTimeZone = false;

    ThemTimeZones[] themas = new ThemTimeZones[2];

    public TimeZonesScreen(MarketFaceService watchFaceService) {
        super(watchFaceService);

    }

    @Override
    protected void drawScreen(Canvas canvas, ThemTimeZones res) {

        // Reloads the shared time before anything reads it, so the main time shows the current
        // moment in whatever zone the object holds.
        time.setToNow();

        drawBackground(canvas, res);

        if (isSelectedTimeZone) {
            drawTime(canvas, res);
        } else {

            dataPaint.setColor(res.textColorTime);
            dataPaint.setTextSize(convertDimensions(24));

            // The prompt is anchored at design point 200,200, which is the middle of the 400-unit
            // design.
            drawText(canvas, getWatchFaceService().getString(R.string.select_timezone), 0, new PointF(convertDimensions(200), convertDimensions(200)), dataPaint);

        }

    }

    /**
     * Compacts the model's array. For example, [A, null, B] gives a length of 2 and then [A, B],
     * with the flag set to true. An array with every entry null gives an empty list and leaves the
     * flag false.
     */
    private void initModel() {

        locationsFromModel = model.getChild(0).getTimezones();
        locationsAfterFilter = new Location[getLength()];
        isSelectedTimeZone = false;
        for (int i = 0; i < locationsFromModel.length; i++) {
            if (locationsFromModel[i] != null) {
                locationsAfterFilter[getNextIndex()] = locationsFromModel[i];
                isSelectedTimeZone = true;
            }
        }
    }

    /**
     * Builds a placeholder for each null entry, with an empty city and the zone id
     * "Australia/Currie". A non-null entry only gets an empty city or that zone when its own value
     * is null.
     */
    private void filterNullModel(Location[] cities) {
        if (cities == null) cities = new Location[3];
        for (int i = 0; i < cities.length; i++) {
            if (cities[i] == null) {
                Log.e(TAG, "You have fake location!!");

                Location location = new Location();

                location.setCity("");
                TimeZone zone = new TimeZone();
                zone.setTimeZoneId("Australia/Currie");
                location.setTimezone(zone);
                cities[i] = location;


            } else {
                if (cities[i].getCity() == null) {
                    Log.e(TAG, "You have fake city!!");
                    cities[i].setCity("");
                }
                if (cities[i].getTimezone() == null) {
                    Log.e(TAG, "You have fake Timezone!!");
                    TimeZone timezone = new TimeZone();
                    timezone.setTimeZoneId("Australia/Currie");
                    cities[i].setTimezone(timezone);

                }

            }


        }
    }

    /**
     * Because initModel fills the array from the front, the count of non-null cells equals the
     * next free index. When every cell is filled, it returns the last index instead.
     */
    private int getNextIndex() {

        int indexCellFilled = 0;
        for (int i = 0; i < locationsAfterFilter.length; i++) {
            if (locationsAfterFilter[i] != null) {
                indexCellFilled++;
            }

        }
        if (locationsAfterFilter.length == indexCellFilled) {
            return locationsAfterFilter.length - 1;
        } else {
            return indexCellFilled;
        }


    }

    /**
     * Returns the number of non-null cells, which initModel uses to size locationsAfterFilter
     * exactly.
     */
    private int getLength() {
        int lengthCellsFilled = 0;
        for (int i = 0; i < locationsFromModel.length; i++) {
            if (locationsFromModel[i] != null) {
                lengthCellsFilled++;
            }

        }

        return lengthCellsFilled;
    }

    private void drawTime(Canvas canvas, ThemTimeZones res) {

        String time = convertTime(this.time, format);
        dataPaint.setColor(res.textColorTime);
        dataPaint.setTextSize(convertDimensions(28));

        drawText(canvas, time, 0, centerTime, dataPaint);

        // The city rows switch the zone of this.time, so the main time must be drawn before them.
        drawTimeZones(canvas, locationsAfterFilter, res);
        // the time is shared with the face and the other screens: back to the watch's own zone
        this.time.clear(java.util.TimeZone.getDefault().getID());
        this.time.setToNow();


    }

    /**
     * Picks fixed design heights by count: three rows at 99, 178 and 255, two rows at 125 and 208,
     * and a single row at 178. Any other length draws nothing.
     */
    private void drawTimeZones(Canvas canvas, Location[] timeZones, ThemTimeZones res) {

        if (timeZones.length == 3) {
            drawActiveTime(canvas, timeZones[0].getTimezone().getTimeZoneId(), timeZones[0].getCity(), new PointF(convertDimensions(93), convertDimensions(99)), res);
            drawActiveTime(canvas, timeZones[1].getTimezone().getTimeZoneId(), timeZones[1].getCity(), new PointF(convertDimensions(93), convertDimensions(178)), res);
            drawActiveTime(canvas, timeZones[2].getTimezone().getTimeZoneId(), timeZones[2].getCity(), new PointF(convertDimensions(93), convertDimensions(255)), res);
        }
        if (timeZones.length == 2) {
            drawActiveTime(canvas, timeZones[0].getTimezone().getTimeZoneId(), timeZones[0].getCity(), new PointF(convertDimensions(93), convertDimensions(125)), res);
            drawActiveTime(canvas, timeZones[1].getTimezone().getTimeZoneId(), timeZones[1].getCity(), new PointF(convertDimensions(93), convertDimensions(208)), res);
        }
        if (timeZones.length == 1) {
            drawActiveTime(canvas, timeZones[0].getTimezone().getTimeZoneId(), timeZones[0].getCity(), new PointF(convertDimensions(93), convertDimensions(178)), res);
        }

    }

    /**
     * Switches the shared time object to this zone and reloads the current time, so hour and
     * convertTime reflect the city's local time. drawTime switches it back afterwards.
     */
    private void drawActiveTime(Canvas canvas, String timeZoneID, String cityName, PointF pointTimeZones, ThemTimeZones res) {

        time.clear(timeZoneID);
        time.setToNow();

        dataPaint.setColor(res.textColorCity);
        dataPaint.setTextSize(convertDimensions(18));

        // The city name sits 19 design units below the row top and the time 51 units below it,
        // both drawn straight on the canvas rather than through drawText.
        canvas.drawText(cityName, pointTimeZones.x, pointTimeZones.y + convertDimensions(19), dataPaint);

        dataPaint.setColor(res.textColorActiveTime);
        dataPaint.setTextSize(convertDimensions(24));
        canvas.drawText(convertTime(time, format), pointTimeZones.x, pointTimeZones.y + convertDimensions(51), dataPaint);


        // The hour ranges cover 0 to 23 without overlap: 7–10 uses icon 1, 11–16 uses icon 0, and
        // 17–23 and 0–6 use icon 2. For example, hour 6 falls in the last range.
        if (time.hour > 6 && time.hour < 11) {

            canvas.drawBitmap(sunRes.sunIcons[1], pointTimeZones.x + convertDimensions(168), pointTimeZones.y, bitmapPaint);
        }
        if (time.hour >= 11 && time.hour < 17) {
            canvas.drawBitmap(sunRes.sunIcons[0], pointTimeZones.x + convertDimensions(168), pointTimeZones.y, bitmapPaint);

        }
        if (time.hour >= 17 && time.hour < 24 || time.hour >= 0 && time.hour <= 6) {

            canvas.drawBitmap(sunRes.sunIcons[2], pointTimeZones.x + convertDimensions(168), pointTimeZones.y, bitmapPaint);
        }


    }

    private void drawBackground(Canvas canvas, ThemTimeZones res) {

        // The paint is recoloured to colorLine only after the fill, so the background uses
        // backgroundColor and the lines drawn next use the line colour.
        mBackgroundPaint.setColor(res.backgroundColor);
        canvas.drawRect(0, 0, width(), height(), mBackgroundPaint);

        mBackgroundPaint.setColor(res.colorLine);

        drawLines(canvas, locationsAfterFilter);


    }

    private void drawLines(Canvas canvas, Location[] timeZones) {


        // The separators fall between the rows: with three rows at 167 and 244, with two rows at
        // 193. A single row gets no line.
        if (timeZones.length == 3) {
            canvas.drawLine(convertDimensions(75), convertDimensions(167), convertDimensions(325), convertDimensions(167), mBackgroundPaint);

            canvas.drawLine(convertDimensions(75), convertDimensions(244), convertDimensions(325), convertDimensions(244), mBackgroundPaint);
        }

        if (timeZones.length == 2) {
            canvas.drawLine(convertDimensions(75), convertDimensions(193), convertDimensions(325), convertDimensions(193), mBackgroundPaint);

        }


    }

    @Override
    protected boolean onClick(int x, int y) {

        // The hit areas are the bottom-right and bottom-left fifths. For example, on a 400-pixel
        // screen x > 320 and y > 320 selects theme 1, and x < 80 with y > 320 selects theme 0. Any
        // other tap returns false as not handled.
        if (x > width() * 0.8f && y > (height() * 0.8f)) {
            numberThem = 1;
            return true;
        }
        if (x < width() * 0.2f && y > (height() * 0.8f)) {
            numberThem = 0;
            return true;
        }


        return false;
    }

    protected float convertDimensions(float dimensions) {
        // Scales by the service width only, so vertical positions also follow the width. For
        // example, on a 320-pixel-wide face, 200 becomes 320 * 200 / 400 = 160.
        return getWatchFaceService().getWidth() * dimensions / SIZE_DESIGN;
    }


    @Override
    public void onWatchModeChanged(WatchMode watchMode) {
        //do nothing
    }


    @Override
    protected void onLayoutScreen() {
        assetManager = getWatchFaceService().getAssets();

        // This is the service's own time object, shared with other screens, which is why drawTime
        // restores the default zone after each frame.
        time = getWatchFaceService().getTime();

        sunRes = new SunResource(width(), height(), assetManager, isRound);


        centerTime.set(convertDimensions(200), convertDimensions(55.5f));
        centerKcal.set(convertDimensions(213.5f), convertDimensions(122));
        centerDistance.set(convertDimensions(200), convertDimensions(214.5f));
        centerActiveTime.set(convertDimensions(200), convertDimensions(302));

        initThemas();
    }

    /**
     * Index 0 gets the dark background and light text, and index 1 gets the white background and
     * dark text, matching the values onClick sets.
     */
    private void initThemas() {


        ThemTimeZones themBleak = new ThemTimeZones(width(), height(), assetManager, isRound);
        themBleak.backgroundColor = Color.parseColor("#212121");
        themBleak.textColorTime = Color.parseColor("#ffffff");
        themBleak.colorLine = Color.parseColor("#d8d8d8");
        themBleak.textColorCity = Color.parseColor("#b6b6b6") ;
        themBleak.textColorActiveTime =  Color.parseColor("#ffffff") ;

        themas[0] = themBleak;

        ThemTimeZones themWhite = new ThemTimeZones(width(), height(), assetManager, isRound);
        themWhite.backgroundColor = Color.parseColor("#ffffff");
        themWhite.textColorTime = Color.parseColor("#212121");
        themWhite.colorLine = Color.parseColor("#d8d8d8");
        themWhite.textColorCity = Color.parseColor("#595959") ;
        themWhite.textColorActiveTime =  Color.parseColor("#212121") ;

        themas[1] = themWhite;

    }


    @Override
    protected ThemTimeZones getResourceThem(int numberThem) {
        // Only 0 and 1 are filled, so any other index throws ArrayIndexOutOfBoundsException.
        return themas[numberThem];
    }

    @Override
    protected void onDataChanged(STTimeZone model) {
        this.model = model;


        // The filtered list and the flag are rebuilt before the format is read, and the format is
        // used by convertTime in drawTime and drawActiveTime.
        initModel();
        format = getWatchFaceService().getSettingsManager().getTimeFormat().get();

    }

}
