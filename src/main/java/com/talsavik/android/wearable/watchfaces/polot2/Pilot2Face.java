/*
 * Draws an analog pilot-style watch face with hour, minute and second hands, plus three sub-dial
 * arrows for temperature, battery and weather, and the month and day as text. initResources builds
 * two Pilot2ResourcePack sets, one ambient and one normal, and positions the sub-dials. The
 * battery and forecast callbacks store values in fields that each frame reads. Every frame,
 * getCurrentResourceMod refreshes the time and interactive flag and picks the pack, then
 * drawWatchFace paints the background and scale, the date, and the arrows, with the hands on top.
 */
package com.talsavik.android.wearable.watchfaces.polot2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.util.Log;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.modules.handler.WeatherHandler;
import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.polot2.model.Pilot2ResourcePack;
import com.cyrotor.market.R;
import com.cyrotor.market.model.TemperatureType;
import com.cyrotor.market.model.weather.Forecast;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.util.TimeUtil;

public class Pilot2Face extends IWatchFace<Pilot2ResourcePack> implements BatteryHandler.INeedBattery,
        WeatherHandler.INeedForecast {
    /**
     * Text colour for the month and day. It is opaque black, because parseColor of a six-digit
     * string sets alpha to 0xFF.
     */
    public static final int INTERACTIVE_COLOR_MONTH_DAY = Color.parseColor("#000000");
    /**
     * Frame interval in milliseconds returned for interactive mode. 1000 / 33 gives about 30
     * frames per second.
     */
    private static final long CONTINUOUS_UPDATE_RATE = 33; // 30fps
    /**
     * Both packs are built once in initResources. getAllResourceMods returns both, and
     * getCurrentResourceMod picks one per frame.
     */
    private Pilot2ResourcePack normalRes, ambientRes;
    /**
     * The last battery level received. It stays 0 until the first batteryLevelChanged call.
     */
    private int batteryIndecator;
    /**
     * Holds the mean of the forecast low and high, already converted to Celsius when the setting
     * was C at arrival time.
     */
    private float temperature;
    private TemperatureType temperatureType;
    private Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] months;
    private Paint mBackground = new Paint(Paint.FILTER_BITMAP_FLAG);
    private WatchFaceTime time;
    /**
     * Sub-dial pivots start at the origin and receive their real positions in initResources.
     */
    private PointF centerBattery = new PointF(0, 0);
    private  PointF centerWeather = new PointF(0, 0);
    private  PointF centerTemperature= new PointF(0, 0);
    int wetherCode;

    public Pilot2Face(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    /**
     * Converts Fahrenheit to Celsius and truncates toward zero. For example, 70 gives 38 * 5 / 9 =
     * 21.1, which becomes 21, and 0 gives -17.7, which becomes -17.
     */
    private static int ftoC(int far) {
        return (int)((far - 32) * 5.0f / 9);
    }

    @Override
    protected void initResources() {
        // The ambient flag must be set before init, because init passes it to the arrows, which
        // then skip the second-hand bitmap.
        ambientRes = new Pilot2ResourcePack(width(), height(), isRound, assetsResource);
        ambientRes.setAmbient(true);
        ambientRes.init(getAssetDir() + "ambient");
        normalRes = new Pilot2ResourcePack(width(), height(), isRound, assetsResource);
        normalRes.init(getAssetDir() + "standart");
        Typeface font = ResourceItem.getFont(getAssetDir() + "fonts/BebasNeueBold.otf");
        dataPaint.setTypeface(font);

        // Month names are indexed directly by time.month in drawData.
        months = getWatchFaceService().getResources().getStringArray(R.array.months);
        center.set(width() * .5f, height() * .5f);
        // Sub-dial centres are given in 400-unit design coordinates and scaled to the real width
        // by convertDimensions.
        centerWeather.set(convertDimensions(94), convertDimensions(200));
        centerBattery.set(convertDimensions(200), convertDimensions(303));
        centerTemperature.set(convertDimensions(305), convertDimensions(199));
        // The first time snapshot, so drawData has a value even before a frame refreshes it.
        time = getWatchFaceService().getTime();

    }

    @Override
    public long getInteractiveModeUpdateRate() {
        return CONTINUOUS_UPDATE_RATE;
    }

    @Override
    public void batteryLevelChanged(int level) {
        batteryIndecator = level;
    }

    // Получаем данные о погоде и конвертируем в цельсий, если стоит сеттинг с С.
    @Override
    public void onForecastChanged(Forecast forecast) {
        if (forecast != null) {
            // Uses the mean of low and high. For example, a low of 60 and a high of 80 give 70.
            temperature = (forecast.getLow() + forecast.getHigh()) * 0.5f;
            temperatureType = watchFaceService.getSettingsManager().getTemperatureType();
            if (temperatureType == TemperatureType.C) {
                // The value is cast to int first, so a Celsius temperature loses its fraction. For
                // example, 70.5 becomes 70 and then 21.
                temperature = ftoC((int) temperature);
            }
            Log.d(MarketFaceService.TAG, "Pilot2Face onForecastChanged: " + temperature +
                    temperatureType);
            wetherCode = forecast.getCode();
        }

    }

    @Override
    protected Pilot2ResourcePack[] getAllResourceMods() {
        return new Pilot2ResourcePack[]{ambientRes, normalRes};
    }


    /**
     * Maps a forecast condition code to an angle for the weather arrow. Codes outside every listed
     * range give 0.
     */
    private int convertForecastCodeToDegrees(int forecastCode) {
        int result = 45;

        // Branch order matters. Codes 9 to 12 match here before the 5 to 18 range, so they give
        // -45. Code 28 is tested before the 26 to 30 range, so it gives -155, not -135.
        if ((forecastCode >= 0 && forecastCode <= 4) || (forecastCode >= 9 && forecastCode <= 12))
            result = -45;
            // 5 - 18, 35, 37-43, 45-47
        else if ((forecastCode >= 5 && forecastCode <= 18) || forecastCode == 35 ||
                (forecastCode >= 37 && forecastCode <= 43) || (forecastCode >= 45 && forecastCode <= 47))
            result = 45;
        else if (forecastCode >= 31 && forecastCode <= 34 || forecastCode == 36)
            result = 135;
        else if (forecastCode == 28)
            result = -155;
        else if (forecastCode >= 26 && forecastCode <= 30)
            result = -135;
        else
            result = 0;
        return result;
    }

    @Override
    protected Pilot2ResourcePack getCurrentResourceMod() {
        // The time and mode are refreshed here, before drawWatchFace, so every draw step in a
        // frame reads the same snapshot.
        time = getWatchFaceService().getTime();
        isInteractive = getWatchFaceService().getCurrentMode() == WatchMode.INTERACTIVE;
        return isInteractive ? normalRes : ambientRes;
    }

    @Override
    protected void drawWatchFace(Canvas canvas, Pilot2ResourcePack res) {

        // The background comes first so that the text and arrows drawn later stay visible. The
        // call also refreshes temperatureType, which temperatureDegrees reads below.
        drawBackground(canvas, res);

        drawData(canvas, INTERACTIVE_COLOR_MONTH_DAY);

        drawArrow(canvas, centerTemperature, temperatureDegrees(), res.getArrows().getTemperature());
        // Maps a battery level to an angle. 0 gives -150, 50 gives 0 and 100 gives 150.
        drawArrow(canvas, centerBattery, (batteryIndecator * 3)-150f, res.getArrows().getBattery());

        drawArrow(canvas, centerWeather, convertForecastCodeToDegrees(wetherCode), res.getArrows().getWeather());

        drawArrow(canvas, center, TimeUtil.getHourDegrees(time), res.getArrows().getHour());
        drawArrow(canvas, center, TimeUtil.getMinuteDegrees(time), res.getArrows().getMinute());

        // The second hand is drawn only in interactive mode, where the pack has a second bitmap.
        if (isInteractive)
            drawArrow(canvas, center, TimeUtil.getSecondDegrees(time.second), res.getArrows().getSecond());

    }

    // конвертирует градусы температуры в нужный формат
    private float temperatureDegrees() {
        // For Celsius, 3 degrees per unit, so 20 gives 60. For Fahrenheit, 1.5 per unit offset by
        // -90, so 60 gives 0 and 120 gives 90.
        return temperatureType == TemperatureType.C ?
                temperature * 3f :
                -90f + 1.5f * temperature;
    }

    // закрашивает Месяц и число
    private void drawData(Canvas canvas, int color) {
        dataPaint.setTextSize(convertDimensions(22)); // регулируем размеры шрифта
        dataPaint.setColor(color); // цвет
        // показываем Месяц
        canvas.drawText(months[time.month], convertDimensions(186) - dataPaint.measureText(months[time.month]) * 0.5f,
                convertDimensions(75), dataPaint);
        // показываем число месяца

        canvas.drawText(time.monthDay + "", convertDimensions(226) - dataPaint.measureText(time.monthDay + "") * 0.5f,
                convertDimensions(75), dataPaint);
    }

    // рисует свой фон и шкалу температуры в зависимости от того, какой стоит сеттинг
    private void drawBackground(Canvas canvas, Pilot2ResourcePack res) {

        canvas.drawBitmap(res.getBackground(), 0f, 0f, mBackground);
        // Reads the setting on every frame, so a changed unit switches the scale bitmap at once,
        // even before a new forecast arrives.
        temperatureType = watchFaceService.getSettingsManager().getTemperatureType();
        if (temperatureType == TemperatureType.C) {
            canvas.drawBitmap(res.getScale().getCelsius(), 0f, 0f, mBackground);
        } else {
            canvas.drawBitmap(res.getScale().getFahrenheit(), 0f, 0f, mBackground);
        }
    }

    protected float convertDimensions(float dimension) {
        // Scales a length from the 400-wide design to the service width. For example, at width
        // 320, 200 becomes 160.
        return getWatchFaceService().getWidth() * dimension / 400;
    }

}
