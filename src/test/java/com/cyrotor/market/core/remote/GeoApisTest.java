/*
 * Builds WeatherWorker and TimeZoneApi directly from ApiModule's factories with the global
 * component's Gson and runs them against the local server started in setUp. Weather answers are
 * read from the stored forecast in SettingsManager, spotted by a change in its last update time.
 * Time zone answers arrive through a Retrofit callback that Answer records.
 */
package com.cyrotor.market.core.remote;

import com.cyrotor.market.Host;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.api.TimeZoneApi;
import com.cyrotor.market.dagger.ApiModule;
import com.cyrotor.market.dagger.ApiModule_ProvideTimeZoneApiFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideWeatherApiFactory;
import com.cyrotor.market.dagger.component.GlobalComponent;
import com.cyrotor.market.model.LatLng;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.TimeZone;
import com.cyrotor.market.storage.SettingsManager;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Weather and time zone through the APIs ApiModule builds, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class GeoApisTest {
    private GlobalComponent global;
    private SettingsManager settings;

    @Before
    public void setUp() throws Exception {
        Host.start();
        global = ((WFApplication) RuntimeEnvironment.getApplication()).globalComponent();
        settings = global.settingsManager();
    }

    private static Location place(String lat, String lon, String city, String country) {
        Location location = new Location();
        location.setLat(lat);
        location.setLon(lon);
        location.setCity(city);
        location.setCountry(country);
        return location;
    }

    /** Asks for the weather at a place; the stored forecast once it changes, or as it is after waitMs. */
    private String weather(WeatherWorker worker, Location location, long waitMs) {
        // The update time is taken before asking, so a forecast stored by this request is told
        // apart from an older one; if none arrives within waitMs, the unchanged forecast is
        // returned, which is how the test shows that no request was made.
        long before = settings.getActualForecast().lastTimeUpdate();
        worker.requestCheckWeather(location);
        Host.settleUntil(waitMs, () -> settings.getActualForecast().lastTimeUpdate() != before);
        return new Gson().toJson(settings.getActualForecast().get());
    }

    @Test
    public void weatherForAPlaceIsThatCitysForecastAndIsNotAskedAgainWhileFresh() {
        WeatherWorker worker = new WeatherWorker(settings, ApiModule_ProvideWeatherApiFactory.create(new ApiModule(), global::gson).get());

        // Singapore's coordinates get up to 15 seconds for the first forecast to be stored.
        String singapore = weather(worker, place("1.29", "103.85", null, null), 15000);
        assertTrue(singapore, singapore.contains("\"high\""));
        // still fresh and no new manual place: no request
        assertEquals(singapore, weather(worker, place("51.5", "-0.1", null, null), 1500));

        Location byName = place(null, null, "London", "United Kingdom");
        // A new manual place is what lets the worker ask again while the forecast is still fresh.
        settings.setManualLocation(byName);
        String london = weather(worker, byName, 15000);
        assertNotEquals(singapore, london);

        Location singaporeByName = place(null, null, "Singapore", "Singapore");
        settings.setManualLocation(singaporeByName);
        // Singapore by name must give the same stored forecast as Singapore by coordinates.
        assertEquals(singapore, weather(worker, singaporeByName, 15000));
    }

    /**
     * Records whichever callback fires; the wait in timeZone ends on either field becoming
     * non-null.
     */
    static class Answer implements Callback<TimeZone> {
        TimeZone zone;
        RetrofitError error;

        @Override public void success(TimeZone timeZone, Response response) { zone = timeZone; }
        @Override public void failure(RetrofitError e) { error = e; }
    }

    private Answer timeZone(TimeZoneApi api, LatLng location) {
        Answer answer = new Answer();
        // The timestamp is in seconds since the epoch, from milliseconds divided by 1000.
        api.getTimeZone(location, System.currentTimeMillis() / 1000, "YOUR_API_KEY", answer);
        // Fails the test if neither callback fires within ten seconds.
        assertTrue(Host.settleUntil(10000, () -> answer.zone != null || answer.error != null));
        return answer;
    }

    @Test
    public void timeZoneForCoordinatesIsTheNearestCitysZone() {
        TimeZoneApi api = ApiModule_ProvideTimeZoneApiFactory.create(new ApiModule(), global::gson).get();
        // Coordinates near Sydney and near Denver give those cities' zones, while empty
        // coordinates must end in a RetrofitError.
        assertEquals("Australia/Sydney", timeZone(api, new LatLng("-33.80", "151.10")).zone.getTimeZoneId());
        assertEquals("America/Denver", timeZone(api, new LatLng("39.6", "-105.2")).zone.getTimeZoneId());
        assertNotNull(timeZone(api, new LatLng("", "")).error);
    }
}
