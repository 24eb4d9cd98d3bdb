/*
 * Checks whether the cached forecast is stale and, if it is, asks the weather service for a new
 * one and stores the first forecast day of the reply in the settings store. requestCheckWeather is
 * the entry point. The staleness check reads the forecast and manual-location timestamps from the
 * settings manager. A YQL query is then built from either coordinates or city and country and
 * handed to the asynchronous API, whose callback writes the result back to the same settings
 * manager.
 */
package com.cyrotor.market.core.companion.woker;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cyrotor.market.CommonConstant;
import com.cyrotor.market.core.companion.CompanionPresenter;
import com.cyrotor.market.core.remote.api.WeatherApi;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.weather.Forecast;
import com.cyrotor.market.model.weather.Weather;
import com.cyrotor.market.storage.SettingsManager;

import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WeatherWorker {
    public static final String TAG = "WeatherWorker";

    SettingsManager settingsManager;
    WeatherApi weatherApi;


    public WeatherWorker(SettingsManager settingsManager,
                         WeatherApi weatherApi) {
        this.settingsManager = settingsManager;
        this.weatherApi = weatherApi;
    }

    public void requestCheckWeather(Location location) {
        // A null location is ignored, and otherwise nothing is sent unless the freshness check
        // says the cached forecast must be replaced.
        if (location != null && isINeedRequestWeatherFromServer()) {
            getWeatherFromServer(location);
        }
    }

    private boolean isINeedRequestWeatherFromServer() {
        SettingsManager.Result<Forecast> forecastResult = settingsManager.getActualForecast();

        // a manual location set within the last few seconds forces a refresh
        boolean isNewManual = settingsManager
                .getManualLocation().lastTimeUpdate() + TimeUnit.SECONDS.toMillis(5) > System.currentTimeMillis();

        // The forecast is refreshed once it is older than WEATHER_LIFETIME milliseconds; for
        // example, with a lifetime of 60000 and an update at time 1000, any call after 61000
        // refreshes.
        return forecastResult.lastTimeUpdate()
                + CommonConstant.WEATHER_LIFETIME < System.currentTimeMillis()
                || isNewManual;
    }

    private void getWeatherFromServer(Location location) {
        String query;
        // Coordinates are used when both are non-empty; if either one is missing, the city and
        // country query is used instead.
        if (!TextUtils.isEmpty(location.getLat()) && !TextUtils.isEmpty(location.getLon())) {
            query = getQueryByLocation(location.getLat(), location.getLon());
        } else {
            query = getQueryByLocation(location);
        }
        weatherApi.getWeather(query, new Callback<Weather>() {
            @Override
            public void success(Weather weather, Response response) {
                try {
                    // Only the first forecast entry is kept. A null link in this chain or an empty
                    // array throws and is logged below, and the stored forecast stays unchanged.
                    Forecast forecast = weather.getQuery().getResults().getChannel().getItem().getForecast()[0];
                    Log.d(CompanionPresenter.TAG, "success forecast:" + forecast);
                    settingsManager.setActualForecast(forecast);
                } catch (Exception e) {
                    Log.e(TAG, "", e);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }


    private String getQueryByLocation(String lat, String lng) {
        Log.d(CompanionPresenter.TAG, "getQueryByLocation:" + lat + " " + lng);
        String query = "select%20*%20from%20weather.forecast%20where%20woeid%20in%20(select%20woeid%20FROM%20geo.placefinder%20WHERE%20text=%22{LAT},{LNG}%22and%20gflags=%22R%22)&format=json";
        // The coordinates are put in as given, without percent-encoding, inside a template that is
        // already encoded.
        return query.replace("{LAT}", lat).replace("{LNG}", lng);
    }

    private String getQueryByLocation(Location location) {
        Log.d(CompanionPresenter.TAG, "getQueryByLocation:" + location.getCity() + " " + location.getCountry());
        String query = "select%20*%20from%20weather.forecast%20where%20woeid%20in%20(select%20woeid%20from%20geo.places(1)%20where%20text%3D%22{CITY}%2C%20{COUNTRY}%22)&format=json&env=store%3A%2F%2Fdatatables.org%2Falltableswithkeys";
        // City and country are percent-encoded like the rest of the template.
        return query.replace("{CITY}", Uri.encode(location.getCity())).replace("{COUNTRY}", Uri.encode(location.getCountry()));
    }

    public interface WeatherCallback {
        void done();
    }
}
