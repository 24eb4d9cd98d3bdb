/*
 * Keeps one forecast-consuming screen supplied with weather. When such a screen is shown, the
 * handler asks the peer for fresh weather and at once hands over the forecast cached in the
 * settings manager. On every later data change it re-reads that cached forecast and pushes it
 * again. The service reference is set in onCreate, which must run before the other callbacks.
 */
package com.talsavik.android.wearable.screens.modules.handler;

import android.util.Log;

import com.google.android.gms.wearable.DataEventBuffer;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.talsavik.android.wearable.screens.modules.IScreenHandler;
import com.cyrotor.market.model.weather.Forecast;
import com.ustwo.clockwise.WatchFaceTime;

public class WeatherScreenHandler extends IScreenHandler {

    private static final long UPDATE_INTERVAL = 31 * 60 * 1000;

    private INeedForecast iNeedForecast;
    private MarketFaceService service;
    private long mLastRequested;

    @Override
    public void onCreate(MarketFaceService service) {
        this.service = service;
    }

    @Override
    public void onDestroy(MarketFaceService service) {
    }

    @Override
    public void onScreenUpdated(IScreenFace screenFace) {
        // A screen that does not implement INeedForecast leaves the previously remembered screen
        // in place.
        if (screenFace instanceof INeedForecast) {
            iNeedForecast = (INeedForecast) screenFace;
            // Sends GET_WEATHER with a one-byte payload. The cached forecast is delivered straight
            // away rather than waiting for a reply; a newer forecast is picked up the next time
            // onDataChanged runs.
            service.putMessage("GET_WEATHER", new byte[]{1}, null);
            Forecast forecast = service.getSettingsManager().getActualForecast().get();
            iNeedForecast.onForecastChanged(forecast);
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // The event buffer is not inspected: any data change triggers a re-read of the stored
        // forecast. Nothing is delivered until a forecast screen has been seen.
        Forecast forecast = service.getSettingsManager().getActualForecast().get();
        if (iNeedForecast != null) {
            iNeedForecast.onForecastChanged(forecast);
            Log.d(MarketFaceService.TAG, "WeatherHandler: onDataChanged: " + forecast);
        }
    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
    }

    public interface INeedForecast {
        void onForecastChanged(Forecast forecast);
    }
}
