/*
 * Draws the weather slide of the watch face. onLayoutScreen reads settings, derives the forecast
 * fields and city, places text anchors, loads icons and builds two themes. onForecastChanged
 * stores a new forecast and re-derives forecastCode, temperature and description, which drawScreen
 * then reads on every frame. When no forecast has arrived, an error message replaces the icon,
 * temperature, city and description. onLayoutScreen must run before drawScreen, because time and
 * weatherResource are only assigned there.
 */
package com.talsavik.android.wearable.screens.slides.wether;

import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.talsavik.android.wearable.screens.modules.handler.WeatherScreenHandler;
import com.cyrotor.market.R;
import com.cyrotor.market.model.LocationType;
import com.cyrotor.market.model.TemperatureType;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.setting.STWeather;
import com.cyrotor.market.model.weather.Forecast;
import com.cyrotor.market.storage.SettingsManager;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;

public class WeatherScreen extends IScreenFace<ThemWeather, STWeather> implements
        WeatherScreenHandler.INeedForecast {

    public static final String TAG = WeatherScreen.class.getSimpleName();

    public static final int SIZE_DESIGN = 400;

    /**
     * Shared by the time, temperature, city and description drawing; each of them sets colour and
     * size before use, so no state carries over between them.
     */
    Paint dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint weatherIc = new Paint(Paint.FILTER_BITMAP_FLAG);

    PointF centerTime = new PointF(0, 0);
    PointF centerActiveTime = new PointF(0, 0);
    PointF centerTemperature = new PointF(0, 0);
    private int forecastCode = 1;
    private int temperature = 17;

    /**
     * Half the combined width of the icon (150 design units) and the Fahrenheit text. It is
     * written and read only inside drawWeather.
     */
    float widthX;

    private WatchFaceTime time;
    Forecast forecast;
    TimeFormat format;
    AssetManager assetManager;
    String city;
    String description;
    TemperatureType temperatureType;
    STWeather model;

    WeatherResource weatherResource;
    /**
     * Index 0 is the dark theme and index 1 the white theme, as filled by initThemes.
     * getResourceThem indexes this array directly, so any other id throws
     * ArrayIndexOutOfBoundsException.
     */
    ThemWeather[] themas = new ThemWeather[2];

    /**
     * Scratch copy of dataPaint used only for measuring, so measuring never changes the paint that
     * draws.
     */
    private Paint paintForDrawText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Rect mTextBoundRect = new Rect();
    private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    PointF centerDistance = new PointF(0, 0);

    /**
     * True while forecast is null. drawScreen then shows the error string instead of forecast
     * data.
     */
    private boolean isFakeForecast;

    public WeatherScreen(MarketFaceService watchFaceService) {
        super(watchFaceService);
    }

    @Override
    protected void drawScreen(Canvas canvas, final ThemWeather res) {
        // Refreshed every frame so the clock text is current. drawScreen relies on time having
        // been assigned in onLayoutScreen.
        time.setToNow();
        drawBackground(canvas, res);
        drawTime(canvas, res);
        if(!isFakeForecast){
        drawWeather(canvas, convertForecastCodeToLocal(forecastCode), temperature, res);
        drawCityText(canvas, city, res);
        drawWeatherDescription(canvas, description, res);
        } else {
            mTextPaint.setColor(res.textColorError);
            mTextPaint.setTextSize(convertDimensions(24));
            drawText(canvas, getWatchFaceService().getString(R.string.cant_detect_weather_info), 0, new PointF(convertDimensions(200), convertDimensions(200)), mTextPaint);
        }
    }

    @Override
    protected boolean onClick(int x, int y) {
        return false;
    }

    @Override
    protected void onDataChanged(STWeather model) {
        this.model = model;
        // Reread on each settings change, so a 12/24-hour switch shows on the next frame.
        format = getWatchFaceService().getSettingsManager().getTimeFormat().get();
    }

    @Override
    public void onWatchModeChanged(WatchMode watchMode) {
    }

    private void drawTime(Canvas canvas, ThemWeather res) {
        String textTime = convertTime(time, format);
        dataPaint.setColor(res.textColorTime);
        dataPaint.setTextSize(convertDimensions(28f));
        drawText(canvas, textTime, 0, centerTime, dataPaint);

    }

    /**
     * Fahrenheit example on a 400-pixel-wide watch, where the scale is 1: if the text measures
     * 120, then widthX = (150 + 120) / 2 = 135. The icon's left edge is 186 - 135 = 51, and the
     * text starts at 51 + 150 = 201.
     */
    private void drawWeather(Canvas canvas, int weatherInt, int temperature, ThemWeather res) {
        dataPaint.setColor(res.textColorWeather);
        dataPaint.setTextSize(convertDimensions(92f));
        // Celsius keeps a fixed layout. Any other unit centres icon plus text as one group around
        // x = 186 design units.
        // A code outside the mapped ranges (-1, e.g. 3200 "not available") has no icon.
        if (temperatureType == TemperatureType.C) {
            if (weatherInt >= 0) canvas.drawBitmap(weatherResource.weatherIcons[weatherInt], convertDimensions(46), convertDimensions(111), weatherIc);
            canvas.drawText(temperature + "\u00b0", convertDimensions(210), convertDimensions(210.5f), dataPaint);
        } else {
            String temp = temperature + "\u00b0F";
            paintForDrawText.set(dataPaint);
            paintForDrawText.getTextBounds(temp, 0, temp.length(), mTextBoundRect);
            float mTextWidth = paintForDrawText.measureText(temp);
            widthX = (convertDimensions(150f) + mTextWidth) * 0.5f;
            if (weatherInt >= 0) canvas.drawBitmap(weatherResource.weatherIcons[weatherInt], convertDimensions(186) - widthX, convertDimensions(111), weatherIc);
            canvas.drawText(temp, convertDimensions(186) - widthX + convertDimensions(150f), convertDimensions(210.5f), dataPaint);
        }

    }

    private void drawCityText(Canvas canvas, String cityName, ThemWeather res) {
        dataPaint.setColor(res.textColorCity);
        dataPaint.setTextSize(convertDimensions(24f));
        // A null city draws nothing, which happens when no location or wear address is stored.
        if (cityName != null) {
            canvas.drawText(cityName, convertDimensions(210), convertDimensions(240), dataPaint);
        }
    }

    private void drawWeatherDescription(Canvas canvas, String description, ThemWeather res) {
        mTextPaint.setColor(res.textColorDescription);
        mTextPaint.setTextSize(convertDimensions(24f));

        dataPaint.setColor(res.textColorDescription);
        dataPaint.setTextSize(convertDimensions(24f));

        // Never null here, because initForecast substitutes a placeholder.
        String text = description;
        paintForDrawText.set(dataPaint);
        paintForDrawText.getTextBounds(text, 0, text.length(), mTextBoundRect);
        float mTextWidth = paintForDrawText.measureText(text);
        // Text wider than 200 design units goes to the drawText overload that takes 200, 100 and
        // 300 along with mTextPaint. Shorter text goes to the point overload at (200, 300) with
        // dataPaint.
        if (mTextWidth > convertDimensions(200)) {
            drawText(canvas, text, (int) convertDimensions(200), (int) convertDimensions(100), (int) convertDimensions(300), mTextPaint);
        } else {
            drawText(canvas, description, 0, new PointF(convertDimensions(200), convertDimensions(300)), dataPaint);
        }

    }

    private void drawBackground(Canvas canvas, ThemWeather res) {
        mBackgroundPaint.setColor(res.backgroundColor);
        // The full light fill comes first and the darker band from y = 276 design units downward
        // is drawn over it; reversing the order would hide the band.
        canvas.drawRect(0, 0, width(), height(), mBackgroundPaint);
        mBackgroundPaint.setColor(res.backgroundDarkColor);
        canvas.drawRect(0, convertDimensions(276), width(), height(), mBackgroundPaint);
    }


    /**
     * Maps a forecast code to an index into weatherIcons: 0 sunny, 1 middle clouds, 2 low clouds,
     * 3 middle fall, 4 heavy fall, 5 fog. Codes outside the listed ranges give -1, drawn without an
     * icon.
     */
    private int convertForecastCodeToLocal(int codeForecast) {

        // The ranges do not overlap, so the order of checks does not change the result. For
        // example, 26 gives 2, 40 gives 1, 36 gives 0, and 48 or any negative code gives -1.
        if ((codeForecast >= 0 && codeForecast <= 4)
                || (codeForecast >= 37 && codeForecast <= 39)
                || (codeForecast >= 41 && codeForecast <= 43)) {
            return 4;//fall_heavy
        } else if ((codeForecast >= 5 && codeForecast <= 18)
                || codeForecast == 35
                || (codeForecast >= 45 && codeForecast <= 47)) {
            return 3;//fall_middle
        } else if (codeForecast >= 19 && codeForecast <= 22) {
            return 5;//fog
        } else if (codeForecast >= 23 && codeForecast <= 28) {
            return 2;//low_clouds
        } else if ((codeForecast >= 29 && codeForecast <= 30)
                || codeForecast == 40
                || codeForecast == 44) {
            return 1;//middle_clouds
        } else if ((codeForecast >= 31 && codeForecast <= 34)
                || codeForecast == 36) {
            return 0;//sunny
        } else {
            return -1;//not_availible
        }
    }

    /**
     * Converts Fahrenheit to Celsius, and the cast truncates toward zero: 50 gives 10, 33 gives 0,
     * and 20 (about -6.7) gives -6.
     */
    private static int ftoC(int ft) {
        return (int) ((ft - 32.0f) * 5.0f / 9.0f);
    }

    @Override
    protected void onLayoutScreen() {
        // Assigned first, because WeatherResource and initThemes both load assets through it.
        this.assetManager = getWatchFaceService().getAssets();
        initForecast();
        getCity();

        time = getWatchFaceService().getTime();
        centerTime.set(convertDimensions(200), convertDimensions(55.5f));
        centerTemperature.set(convertDimensions(259), convertDimensions(160.5f));
        centerDistance.set(convertDimensions(200), convertDimensions(214.5f));
        centerActiveTime.set(convertDimensions(200), convertDimensions(302));
        weatherResource = new WeatherResource(width(), height(), assetManager, isRound);
        initThemes();
    }

    private void getCity() {
        SettingsManager settingsManager = getWatchFaceService().getSettingsManager();

        if (settingsManager.getLocationType() == LocationType.AUTOMATICALLY) {
            city = settingsManager.getAutoLocation().get() == null ? null : settingsManager.getAutoLocation().get().getCity();
        } else {
            city = settingsManager.getManualLocation().get() == null ? null : settingsManager.getManualLocation().get().getCity();
        }
        if(TextUtils.isEmpty(city)) {
            city = settingsManager.getWearAddress().get() == null ? null : settingsManager.getWearAddress().get().getAddressLine(1);
        }
    }

    private void initForecast() {
        // Reread on each forecast update, so a unit change takes effect with the next forecast.
        temperatureType = watchFaceService.getSettingsManager().getTemperatureType();
        isFakeForecast = forecast == null;
        if (!isFakeForecast) {
            forecastCode = forecast.getCode();
            // Midpoint of low and high, truncated. The value is treated as Fahrenheit and
            // converted only for Celsius. For example, low 50 and high 61 give 55, which becomes
            // 12 °C.
            temperature = (int) ((forecast.getLow() + forecast.getHigh()) * 0.5f);
            if (temperatureType == TemperatureType.C) {
                temperature = ftoC(temperature);
            }
            description = toNormalFormat(forecast.getText());
        } else {
            // These values are not drawn while isFakeForecast is set.
            forecastCode = 1;
            temperature = 18;
        }

        // A null forecast leaves any earlier description in place. Only a description that was
        // never set gets the placeholder.
        if (description == null) {
            description = "description";
        }
    }

    /**
     * Makes only the first character upper case and the rest lower case, so "PARTLY CLOUDY"
     * becomes "Partly cloudy". Null gives "", while an empty string makes substring(0, 1) throw.
     */
    private String toNormalFormat(String str) {
        String norm = "";
        if (str != null) {
            String upperCaseStr = str.toUpperCase();
            String name = upperCaseStr.toLowerCase();
            norm = name.substring(0, 1).toUpperCase() + name.substring(1);
        }
        return norm;
    }

    private void initThemes() {
        // Both themes are built at the current width and height, so they are rebuilt on every
        // layout.
        ThemWeather themBleak = new ThemWeather(width(), height(), assetManager, isRound);
        themBleak.backgroundColor = Color.parseColor("#212121");
        themBleak.backgroundDarkColor = Color.parseColor("#161616");
        themBleak.textColorTime = Color.parseColor("#ffffff");
        themBleak.textColorWeather = Color.parseColor("#ffffff");
        themBleak.textColorCity = Color.parseColor("#b6b6b6");
        themBleak.textColorDescription = Color.parseColor("#b6b6b6");
        themBleak.textColorError = Color.parseColor("#b6b6b6");
        themas[0] = themBleak;

        ThemWeather themWhite = new ThemWeather(width(), height(), assetManager, isRound);
        themWhite.backgroundColor = Color.parseColor("#ffffff");
        themWhite.backgroundDarkColor = Color.parseColor("#1976d2");
        themWhite.textColorTime = Color.parseColor("#212121");
        themWhite.textColorWeather = Color.parseColor("#212121");
        themWhite.textColorCity = Color.parseColor("#727272");
        themWhite.textColorDescription = Color.parseColor("#ffffff");
        themWhite.textColorError = Color.parseColor("#000000");
        themas[1] = themWhite;
    }

    @Override
    protected ThemWeather getResourceThem(int id) {
        return themas[id];
    }


    protected float convertDimensions(float value) {
        // Scales by the watch width alone, so vertical positions use the same factor. On a
        // 320-pixel-wide watch, 276 becomes 220.8.
        return value * getWatchFaceService().getWidth() / SIZE_DESIGN;
    }

    int numberThem;

    @Override
    public void onForecastChanged(Forecast forecast) {
        // Only forecast-derived fields are recomputed; city keeps its value from the last layout.
        this.forecast = forecast;
        initForecast();
    }
}
