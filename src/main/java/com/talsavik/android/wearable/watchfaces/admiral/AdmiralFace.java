/*
 * Analog face that draws, in order, a background, the day of month with a weekday image, a
 * six-slot weather strip, and the hour, minute and second hands; the second hand is drawn only
 * when interactive. Each layer is drawn over the earlier ones. Positions are given for a
 * 400-px-wide design and scaled by convertDimensions. initResources, run from onLayout, builds a
 * standard and an ambient pack through the subclass factories and takes the time object from the
 * service. onForecastChanged maps a forecast code to the lit weather slot that drawing reads.
 */
package com.talsavik.android.wearable.watchfaces.admiral;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.WeatherHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.admiral.model.AdmiralFacePack;
import com.cyrotor.market.model.weather.Forecast;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.util.TimeUtil;

/**
 * Циферблат Admiral.
 */
public abstract class AdmiralFace extends IWatchFace<AdmiralFacePack> implements WeatherHandler.INeedForecast {

    /**
     * Integer division gives 33 ms, about 30 frames per second.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 1000 / 30;
    private WatchFaceTime time;
    /**
     * Index 0–5 of the weather slot drawn from the active image set; starts at 0.
     */
    private int currentWeatherState = 0;
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint daysPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    Paint mWeatherPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    AdmiralFacePack ambientRes;
    AdmiralFacePack standartRes;

    /**
     * Half the width across and 272 design pixels down, e.g. (160, 217.6) on a 320-px screen.
     */
    PointF centerBatteryArrow = new PointF(0, 0);

    public AdmiralFace(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void initResources() {
        centerBatteryArrow.set(width() * 0.5f, convertDimensions(272));
        ambientRes = createAmbientRes(width(), height(), isRound, assetsResource);
        standartRes = createStandartRes(width(), height(), isRound, assetsResource);
        dataPaint.setTypeface(getFont());
        // Obtained once here and read on every draw, so drawing relies on onLayout having run.
        time = getWatchFaceService().getTime();
    }

    @Override
    protected void drawWatchFace(Canvas canvas, AdmiralFacePack resourceMod) {
        // Общий фон.
        drawBackground(canvas, resourceMod.getBackground().get());
        // Дата.
        drawDate(canvas, resourceMod);
        // Погода.
        drawWeather(canvas, currentWeatherState, resourceMod.getActiveWeather().get(), resourceMod.getPasiveWeather().get());
        // Стрелочки.
        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), resourceMod.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), resourceMod.getArrows().getMinute());
        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), resourceMod.getArrows().getSecond());
    }

    @Override
    protected AdmiralFacePack[] getAllResourceMods() {
        // Standard first, ambient second; both are null until initResources runs.
        return new AdmiralFacePack[]{standartRes, ambientRes};
    }

    @Override
    protected AdmiralFacePack getCurrentResourceMod() {
        // Interactive mode uses the standard pack, and every other mode uses the ambient pack.
        return isInteractive ? standartRes : ambientRes;
    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    private void drawDate(Canvas canvas, AdmiralFacePack resourceMod) {
        dataPaint.setTextSize(convertDimensions(25));
        dataPaint.setColor(getColorMonthDay());

        // The number is centred on x = 200 design units with its baseline at 265; on a 320-px
        // screen these become 160 and 212.
        canvas.drawText(time.monthDay + "", convertDimensions(200) - 0.5f * dataPaint.measureText(time.monthDay + ""), convertDimensions(265), dataPaint);

        // weekDay indexes the pack's weekday images directly, so the array needs an entry for each
        // value weekDay can take.
        canvas.drawBitmap(resourceMod.getDays().get()[time.weekDay], convertDimensions(136), convertDimensions(281), daysPaint);
    }

    public abstract int getColorMonthDay();

    public abstract AdmiralFacePack createStandartRes(int widthWatch, int heightWatch, boolean round, AssetManager resource);

    public abstract AdmiralFacePack createAmbientRes(int widthWatch, int heightWatch, boolean round, AssetManager resource);

    /**
     * All six fixed slots are drawn on every call. The slot equal to currentWeatherState comes
     * from the active set and the rest from the passive set, so both arrays need at least six
     * bitmaps. With state 2, the slot at (154, 79) uses the active image.
     */
    private void drawWeather(Canvas canvas, int currentWeatherState, Bitmap[] weatherBitmapActive, Bitmap[] weatherBitmapPasive) {
        if (currentWeatherState == 0) {
            canvas.drawBitmap(weatherBitmapActive[0], convertDimensions(79), convertDimensions(155), mWeatherPaint);
        } else {
            canvas.drawBitmap(weatherBitmapPasive[0], convertDimensions(79), convertDimensions(155), mWeatherPaint);
        }
        if (currentWeatherState == 1) {
            canvas.drawBitmap(weatherBitmapActive[1], convertDimensions(106), convertDimensions(108), mWeatherPaint);
        } else {
            canvas.drawBitmap(weatherBitmapPasive[1], convertDimensions(106), convertDimensions(108), mWeatherPaint);
        }
        if (currentWeatherState == 2) {
            canvas.drawBitmap(weatherBitmapActive[2], convertDimensions(154), convertDimensions(79), mWeatherPaint);
        } else {
            canvas.drawBitmap(weatherBitmapPasive[2], convertDimensions(154), convertDimensions(79), mWeatherPaint);
        }
        if (currentWeatherState == 3) {
            canvas.drawBitmap(weatherBitmapActive[3], convertDimensions(212), convertDimensions(79), mWeatherPaint);
        } else {
            canvas.drawBitmap(weatherBitmapPasive[3], convertDimensions(212), convertDimensions(79), mWeatherPaint);
        }
        if (currentWeatherState == 4) {
            canvas.drawBitmap(weatherBitmapActive[4], convertDimensions(260), convertDimensions(108), mWeatherPaint);
        } else {
            canvas.drawBitmap(weatherBitmapPasive[4], convertDimensions(260), convertDimensions(108), mWeatherPaint);
        }
        if (currentWeatherState == 5) {
            canvas.drawBitmap(weatherBitmapActive[5], convertDimensions(287), convertDimensions(155), mWeatherPaint);
        } else {
            canvas.drawBitmap(weatherBitmapPasive[5], convertDimensions(287), convertDimensions(155), mWeatherPaint);
        }
    }

    private void drawBackground(Canvas canvas, Bitmap mBackgroundBitmap) {
        canvas.drawBitmap(mBackgroundBitmap, 0, 0, mBackground);
    }

    protected float convertDimensions(float value) {
        // Reads the live service width on each call. 400 is the design width, so 100 becomes 80 on
        // a 320-px screen.
        return getWatchFaceService().getWidth() * value / 400;
    }

    public abstract Typeface getFont();

    @Override
    public void onForecastChanged(Forecast forecast) {
        // A null forecast lights slot 0.
        int condition = -1;
        if (forecast == null) {
            condition = 0;
        } else {
            int code = forecast.getCode();
            condition = convertForecastCodeToLocal(code);
        }
        // States 0–5 replace the current one; -1 keeps the last shown state.
        this.currentWeatherState = condition >= 0 ? condition : currentWeatherState;
    }

    private int convertForecastCodeToLocal(int code) {
        int condition;
        // Codes map in ranges to slots 5 down to 0, and codes outside every range, such as 31 or
        // 48, give -1. For example, 26 falls in 24–28 and gives slot 2.
        if (code >= 0 && code <= 4)
            condition = 5;
        else
            if (code >= 5 && code <= 18 || code == 35 || code >= 37 && code <= 43 || code >= 45 && code <= 47)
                condition = 4;
            else
                if (code >= 19 && code <= 23)
                    condition = 3;
                else
                    if (code >= 24 && code <= 28)
                        condition = 2;
                    else
                        if (code >= 29 && code <= 30 || code == 44)
                            condition = 1;
                        else
                            if (code >= 32 && code <= 34 || code == 36)
                                condition = 0;
                            else
                                condition = -1;
        return condition;
    }

}
