/*
 * Plays the watch against the phone. setUp starts the local servers, creates CompanionService and
 * connects a WatchEnd. Each test then sends watch messages by path and waits with Host.settle or
 * settleUntil for the data items the phone puts back, reading them through WatchEnd.last and
 * count. Settings are set and read through the component's SettingsManager. The weather test takes
 * its expected answers from the local weather server itself, and the face-file test plants a
 * finished download zip before asking.
 */
package com.cyrotor.market.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.cyrotor.market.Host;
import com.cyrotor.market.ShadowCityGeocoder;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.WatchEnd;
import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.dagger.component.AppComponent;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.LocationType;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.model.setting.STWeather;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.google.android.gms.fitness.HistoryApi;
import com.google.android.gms.fitness.data.DataType;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the phone (CompanionService, WearBridge) answers each request of the watch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCityGeocoder.class)
public class CompanionAnswersTest {
    /**
     * One-byte body sent with most requests here; KEY_IS_ROUND is instead sent a single zero byte.
     */
    private static final byte[] ONE = {1};
    private Application app;
    private AppComponent component;
    private SettingsManager settings;
    private WatchEnd watch;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        component = ((WFApplication) app).getApplicationComponent();
        settings = component.settingsManager();
        Robolectric.buildService(CompanionService.class).create();
        watch = new WatchEnd();
    }

    @Test
    public void storedSettingsAreSentOnRequest() {
        Face face = new Face();
        face.setPurchaseId("wf_racer_red");
        settings.setActualWatchFace(face);
        settings.setBatteryPhone(64);
        AdditionalScreenSetting screens = new AdditionalScreenSetting();
        screens.setStWeather(new STWeather());
        settings.setAdditionalScreenSetting(screens);
        settings.setIsRound(true);
        // Settling lets any items produced by the setters reach the watch, and clearing them
        // leaves only the answers to the requests below for the asserts.
        Host.settle(200);
        watch.items.clear();

        // This request carries a null body and the others carry ONE; each is expected to get an
        // answer.
        watch.send("GET_CURRENT_W_FACE", null);
        watch.send("GET_BATTERY_PHONE", ONE);
        watch.send("GET_ADDITIONAL_SETTINGS", ONE);
        // The zero byte overrides the round flag set above: the phone is expected to send back
        // "false" and store it.
        watch.send("KEY_IS_ROUND", new byte[]{0});
        Host.settle(300);
        assertTrue(watch.last("CURRENT_WATCHFACE").contains("wf_racer_red"));
        assertEquals("64", watch.last("BATTERY_PHONE"));
        assertTrue(watch.last("ADDITIONAL_SCREEN_SETTING").contains("stWeather"));
        assertEquals("false", watch.last("KEY_IS_ROUND"));
        assertFalse(settings.isRound().get());
    }

    @Test
    public void weatherRequestRefreshesTheForecastForTheAutomaticThenTheManualPlace() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        // The phone's last GPS fix and the geocoder's answer both point to central Paris, so the
        // automatic place resolves to these coordinates.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ShadowCityGeocoder.answer("Île-de-France", "Paris", "1 Rue de Rivoli", 48.8566, 2.3522);
        watch.send("GET_WEATHER", ONE);
        // The expected forecast is read from the same local server, so no weather values are
        // written into the test.
        JsonObject paris = forecastFromServer("48.8566,2.3522");
        // Waits up to ten seconds for a sent forecast whose code, date, high, low and text all
        // match.
        assertTrue(Host.settleUntil(10000, () -> sameForecast(paris, watch.last("CURRENT_FORECAST"))));
        // The stored automatic location takes its city from the admin area (Île-de-France), not
        // the locality (Paris), and its description from the first address line.
        assertEquals("Île-de-France", settings.getAutoLocation().get().getCity());
        assertEquals("1 Rue de Rivoli", settings.getAutoLocation().get().getDescription());

        com.cyrotor.market.model.Location tokyo = new com.cyrotor.market.model.Location();
        tokyo.setLat("35.6762");
        tokyo.setLon("139.6503");
        // Once the search type is MANUALLY, the next request is expected to use Tokyo's
        // coordinates rather than the GPS fix.
        settings.setLocationSearchType(LocationType.MANUALLY);
        settings.setManualLocation(tokyo);
        watch.send("GET_WEATHER", ONE);
        JsonObject expected = forecastFromServer("35.6762,139.6503");
        assertTrue(Host.settleUntil(10000, () -> sameForecast(expected, watch.last("CURRENT_FORECAST"))));

        // a place picked by name only: the query carries its spaces and comma
        com.cyrotor.market.model.Location newYork = new com.cyrotor.market.model.Location();
        newYork.setCity("New York");
        newYork.setCountry("United States");
        settings.setManualLocation(newYork);
        watch.send("GET_WEATHER", ONE);
        // City and country are expected to be joined as "New York, United States" in the forecast
        // query.
        JsonObject byName = forecastFromServer("New York, United States");
        assertTrue(Host.settleUntil(10000, () -> sameForecast(byName, watch.last("CURRENT_FORECAST"))));
    }

    @Test
    public void fitRequestSendsTheDaysTotalsAndLeavesTheWatchShapeAlone() {
        // A Google account is added before MainActivity is built, for the Fit access request that
        // activity triggers.
        shadowOf(AccountManager.get(app)).addAccount(new Account("runner@example.com", "com.google"));
        // the phone app was opened once: it asks Fit for access (DefaultConfigManager)
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle(500);
        // The shape is set to not round before the Fit data goes out, so the last assert can check
        // that the Fit request does not reset it.
        watch.send("KEY_IS_ROUND", new byte[]{0});
        long now = System.currentTimeMillis();
        // Three records spanning the last minute, ending one second ago, make the day's totals
        // 4200 steps, 3100.5 metres and 180500 calories.
        HistoryApi.record(DataType.TYPE_STEP_COUNT_DELTA, now - 60000, now - 1000, 4200);
        HistoryApi.record(DataType.TYPE_DISTANCE_DELTA, now - 60000, now - 1000, 3100.5f);
        HistoryApi.record(DataType.TYPE_CALORIES_EXPENDED, now - 60000, now - 1000, 180500f);
        Host.settle(200);

        watch.send("FIT_DATA_REQUEST", ONE);
        // String.valueOf turns a still-missing item into "null", so the wait keeps polling instead
        // of throwing.
        assertTrue(Host.settleUntil(5000, () -> String.valueOf(watch.last("KEY_FIT_DATA")).contains("4200")));
        JsonObject fit = JsonParser.parseString(watch.last("KEY_FIT_DATA")).getAsJsonObject();
        assertEquals(3100.5f, fit.get("distanceInMeters").getAsFloat(), 0.01f);
        assertEquals(180500f, fit.get("cal").getAsFloat(), 0.1f);
        assertFalse(settings.isRound().get());
    }

    @Test
    public void watchLocationIsGeocodedAndTheAddressSentOnlyWhenItChanges() {
        ShadowCityGeocoder.answer("Berlin", "Berlin", "Unter den Linden 1", 52.52, 13.405);
        // The body is the location as JSON text with latitude and longitude fields.
        byte[] location = "{\"latitude\":52.52,\"longitude\":13.405}".getBytes();
        watch.send("KEY_WEAR_LOCATION", location);
        // The geocoded address should reach the watch, and the watch's latitude should be stored
        // in settings.
        assertTrue(Host.settleUntil(3000, () -> watch.last("WEAR_CURRENT_ADDRESS") != null));
        assertTrue(watch.last("WEAR_CURRENT_ADDRESS").contains("Unter den Linden 1"));
        assertEquals(52.52, settings.getWearLocation().getLatitude(), 1e-9);

        watch.send("KEY_WEAR_LOCATION", location);
        Host.settle(500);
        // Sending the same location again yields a second WEAR_CURRENT_LOCATION item but no second
        // WEAR_CURRENT_ADDRESS, because the address did not change.
        assertEquals(2, watch.count("WEAR_CURRENT_LOCATION"));
        assertEquals(1, watch.count("WEAR_CURRENT_ADDRESS"));
    }

    @Test
    public void missingFaceFilesAreSentAgainFromTheDownloadAndAnUnknownFaceIsOnlyLogged() throws Exception {
        // Face 42 is recorded as fully downloaded (progress 100), and its zip is then written
        // where CachedEntity.getFilePath places it.
        CachedEntity entity = new CachedEntity(42, "token");
        entity.setProgress(100);
        new AssetsStorageManager(component.iStorage(), component.gson()).put(entity);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(CachedEntity.getFilePath(app, entity)))) {
            for (String name : new String[]{"wf_racer_red/", "wf_racer_red/normal/", "wf_racer_red/normal/bg.png"}) {
                zip.putNextEntry(new ZipEntry(name));
            }
            // The three bytes go into the last entry opened, bg.png; the two folder entries stay
            // empty.
            zip.write(new byte[]{1, 2, 3});
        }

        // Face 7 has no download recorded, so only face 42 is expected to produce an item, giving
        // the single path /filebegin42end.
        watch.send("RESOURCE_NOT_FOUND", "7".getBytes());
        watch.send("RESOURCE_NOT_FOUND", "42".getBytes());
        assertTrue(Host.settleUntil(3000, () -> watch.paths.contains("/filebegin42end")));
        assertEquals(Collections.singletonList("/filebegin42end"), watch.paths);
        // The item's value under key "42" lists the zip's file paths, and the zip is also unpacked
        // under the app's files directory.
        assertTrue(watch.items.get(0).getString("42").contains("wf_racer_red/normal/bg.png"));
        assertTrue(new File(app.getFilesDir(), "wf_racer_red/normal/bg.png").exists());
    }

    /** The first day of the local weather server's forecast for a place. */
    private static JsonObject forecastFromServer(String place) throws Exception {
        // The place is wrapped in a weather.forecast select on its text, URL-encoded, and sent to
        // the server named by the market.server system property.
        String q = URLEncoder.encode("select * from weather.forecast where text=\"" + place + "\"", "UTF-8");
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("market.server") + "/yql?format=json&q=" + q).openStream(), "UTF-8")) {
            JsonObject query = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("query");
            // The path query.results.channel.item.forecast leads to the forecast array, and
            // element 0 is the first day.
            return query.getAsJsonObject("results").getAsJsonObject("channel").getAsJsonObject("item").getAsJsonArray("forecast").get(0).getAsJsonObject();
        }
    }

    private static boolean sameForecast(JsonObject expected, String sent) {
        // A missing item, or text that does not start with "{", counts as no match yet, so
        // settleUntil keeps waiting instead of failing on a parse error.
        if (sent == null || !sent.startsWith("{")) return false;
        JsonObject actual = JsonParser.parseString(sent).getAsJsonObject();
        // Only these five fields are compared; any other field of the sent forecast may differ.
        for (String key : new String[]{"code", "date", "high", "low", "text"}) {
            if (!expected.get(key).getAsString().equals(actual.get(key).getAsString())) return false;
        }
        return true;
    }
}
