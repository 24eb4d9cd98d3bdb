/*
 * Keeps faces implementing INeedForecast supplied with the forecast stored in settings, and asks
 * the phone for new weather. A GET_WEATHER message is sent whenever such a face becomes current,
 * and from onTimeChanged at most once per 31 minutes. On any data change, onDataChanged re-reads
 * the stored forecast and passes it to the current listener, if there is one.
 */
package com.talsavik.android.wearable.modules.handler;

import android.util.Log;

import com.google.android.gms.wearable.DataEventBuffer;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.cyrotor.market.model.weather.Forecast;
import com.ustwo.clockwise.WatchFaceTime;

public class WeatherHandler extends IFaceHandler {
    /**
     * 31 * 60000 = 1,860,000 ms.
     */
    private static final long UPDATE_INTERVAL = 31 /*min*/ * 60000; // 31 min

    private MarketFaceService service;
    private INeedForecast iNeedForecast;
    /**
     * Starts at 0, so the first time tick sends a request at once.
     */
    private long mLastRequested;

    @Override
    public void onCreate(MarketFaceService service) {
        this.service = service;
    }

    @Override
    public void onDestroy(MarketFaceService service) {

    }

    @Override
    public void onFaceUpdated(IWatchFace watchFace) {
        if (watchFace instanceof INeedForecast) {
            iNeedForecast = (INeedForecast) watchFace;
            // The request goes out before the stored forecast is handed over, so the face first
            // draws the value already in settings.
            service.putMessage("GET_WEATHER", new byte[]{1}, null);
            Forecast actualForecast = service.getSettingsManager().getActualForecast().get();
            iNeedForecast.onForecastChanged(actualForecast);
        } else {
            iNeedForecast = null;
        }
    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        // This timer is separate from the request in onFaceUpdated, which does not reset
        // mLastRequested.
        if (System.currentTimeMillis() - mLastRequested > UPDATE_INTERVAL) {
            mLastRequested = System.currentTimeMillis();
            service.putMessage("GET_WEATHER", new byte[]{1}, null);
        }

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Forecast actualForecast = service.getSettingsManager().getActualForecast().get();
        if (iNeedForecast != null) {
            iNeedForecast.onForecastChanged(actualForecast);
            Log.d(MarketFaceService.TAG, "WeatherHandler: onDataChanged: " + actualForecast);
        }
    }

    public interface INeedForecast {
        public void onForecastChanged(Forecast forecast);
    }
}
