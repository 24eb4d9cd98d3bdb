/*
 * Checks the watch's tap-through extra screens against settings written on the phone. The first
 * test fixes the location at Paris, sets a geocoder answer and an account, opens MainActivity,
 * runs the companion service and waits for a forecast. It then saves a screen order, a home in
 * London, time zones, miles and a minute of fitness history before creating the watch. Five taps
 * must show the five screens in order with their data and the dark theme, and a sixth tap leaves
 * them. The run repeats in the light theme with one screen off, and ends with a forecast that has
 * no condition. The second test taps a watch whose phone has no screen settings. tap() and
 * onScreen() read the face's tabScreenController through reflection.
 */
package com.talsavik.android.wearable;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.support.wearable.watchface.WatchFaceService;
import android.util.Log;

import com.cyrotor.market.Host;
import com.cyrotor.market.ShadowCityGeocoder;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.model.DistanceFormat;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.ThemeType;
import com.cyrotor.market.model.TimeZone;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.model.setting.util.HomeLocation;
import com.cyrotor.market.model.weather.Forecast;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.google.android.gms.fitness.HistoryApi;
import com.google.android.gms.fitness.data.DataType;
import com.google.gson.Gson;
import com.ustwo.clockwise.WatchFace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.getField;

/** Taps on the watch move through the extra screens the phone enabled, in the saved order. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "round", shadows = ShadowCityGeocoder.class)
public class WatchScreensTest {

    @Test
    public void tapsShowTheEnabledScreensInOrderWithTheirDataAndTheme() throws Exception {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        // where phone and watch are: Paris; the phone app was opened once and Play services runs its listener
        android.location.Location here = new android.location.Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        // Both the location and the geocoder answer use the same Paris coordinates, so the
        // weather, stay and distance screens all start from one place.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The first string, "Île-de-France", is what WeatherScreen must show as its city, and the
        // address is what StayLocation must show.
        ShadowCityGeocoder.answer("Île-de-France", "Paris", "1 Rue de Rivoli", 48.8566, 2.3522);
        shadowOf(AccountManager.get(app)).addAccount(new Account("runner@example.com", "com.google"));
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(CompanionService.class).create();
        SettingsManager phone = ((WFApplication) app).getApplicationComponent().settingsManager();
        // WeatherScreen later checks against this forecast, so the test waits up to 5 s for the
        // phone to hold one.
        assertTrue(Host.settleUntil(5000, () -> phone.getActualForecast().get() != null));

        // what the user set on the phone's settings screen
        AdditionalScreenSetting screens = phone.getAdditionalScreenSetting();
        // The enum order here sets the tap order, and the order of the names at 590 mirrors it one
        // to one.
        screens.setOrder(new int[]{AdditionalScreenSetting.WEATHER, AdditionalScreenSetting.TIME_ZONE, AdditionalScreenSetting.FIT_DATA,
                AdditionalScreenSetting.DURATION_OF_STAY, AdditionalScreenSetting.DISTANCE_TO_HOME});
        HomeLocation home = screens.getStDistanceToHome().getChild(0);
        home.setLat("51.5074");
        home.setLon("-0.1278");
        home.setDescription("London, United Kingdom");
        // The null entry between the two cities must be dropped, which is why 604 expects two
        // locations out of three.
        screens.getStTimeZone().getChild(0).setTimezones(new Location[]{city("Tokyo", "Asia/Tokyo"), null, city("Sydney", "Australia/Sydney")});
        phone.setAdditionalScreenSetting(screens);
        phone.setDistanceFormat(DistanceFormat.MILE);
        long now = System.currentTimeMillis();
        // 3100.5 m and 180500 calories are logged over the last minute, and the sport screen must
        // show 3100.5 m and 180.5 kcal, a factor of 1000 on calories.
        HistoryApi.record(DataType.TYPE_DISTANCE_DELTA, now - 60000, now - 1000, 3100.5f);
        HistoryApi.record(DataType.TYPE_CALORIES_EXPENDED, now - 60000, now - 1000, 180500f);

        Host.Watch watch = new Host.Watch(400);
        // The watch is given time to receive the phone's settings before the first tap.
        Host.settle(1000);
        for (String name : new String[]{"WeatherScreen", "TimeZonesScreen", "SportScreen", "StayLocation", "DurationLocation"}) {
            Object screen = tap(watch);
            assertEquals(name, screen.getClass().getSimpleName());
            Bitmap frame = watch.frame();
            Host.save(frame, "watch-screen-" + name + "-dark");
            // The pixel at (200, 88), 112 px above the centre, must carry the dark theme's #212121
            // background on every screen.
            assertEquals(Color.parseColor("#212121"), frame.getPixel(200, 88));
            if (name.equals("WeatherScreen")) {
                assertEquals("Île-de-France", getField(screen, "city"));
                Object forecast = getField(screen, "forecast");
                int high = getField(forecast, "high"), low = getField(forecast, "low");
                // The temperature is the integer mean of high and low, so 70 and 61 would give 65,
                // with the half dropped.
                assertEquals((high + low) / 2, (int) getField(screen, "temperature"));
                assertEquals(phone.getActualForecast().get().getHigh(), high);
            }
            if (name.equals("TimeZonesScreen")) {
                assertEquals(2, ((Object[]) getField(screen, "locationsAfterFilter")).length);
                // the cities' times leave the watch's own time in its own zone
                assertEquals(java.util.TimeZone.getDefault().getID(), ((WatchFace) watch.service).getTime().timezone);
                // the tap ahead of the sport screen asked the phone for today's totals
                assertTrue(Host.settleUntil(3000, () -> phone.getFitData().get() != null && phone.getFitData().get().getDistanceInMeters() > 3000));
            }
            if (name.equals("SportScreen")) {
                assertEquals(3100.5f, (float) getField(screen, "distanceInMeters"), 0.01f);
                assertEquals(180.5f, (float) getField(screen, "kcal"), 0.001f);
            }
            if (name.equals("StayLocation")) {
                assertEquals("1 Rue de Rivoli", getField(screen, "addressText"));
                assertFalse((boolean) getField(screen, "isFakeData"));
            }
            if (name.equals("DurationLocation")) {
                // Paris to London is about 344 km, roughly 214 miles, so the text must read "21x.x
                // mi". The separator may be a point or a comma, depending on locale.
                String distance = callInstanceMethod(screen, "getFormatDistance",
                        ClassParameter.from(float.class, getField(screen, "distance")));
                assertTrue(distance, distance.matches("21[0-9][.,][0-9] mi"));
            }
        }
        // A sixth tap, after the last enabled screen, must return to the face.
        tap(watch);
        assertFalse(onScreen(watch));

        // light theme, the stay screen switched off
        screens.getStDurationOfStay().setEnabled(false);
        phone.setAdditionalScreenSetting(screens);
        phone.setThemeType(ThemeType.LIGHT);
        Host.settle(500);
        for (String name : new String[]{"WeatherScreen", "TimeZonesScreen", "SportScreen", "DurationLocation"}) {
            assertEquals(name, tap(watch).getClass().getSimpleName());
            Bitmap frame = watch.frame();
            Host.save(frame, "watch-screen-" + name + "-light");
            // The same pixel must be white once the light theme is set.
            assertEquals(Color.WHITE, frame.getPixel(200, 88));
        }
        tap(watch);
        assertFalse(onScreen(watch));

        // a forecast with no condition to show (3200: not available) draws without an icon
        phone.setActualForecast(new Gson().fromJson("{\"code\":3200,\"high\":70,\"low\":50,\"text\":\"Not available\"}", Forecast.class));
        // The tap happens before the new forecast is confirmed, and the next line waits until the
        // screen's forecast carries code 3200.
        Object weather = tap(watch);
        assertTrue(Host.settleUntil(3000, () -> getField(weather, "forecast") != null && (int) getField(getField(weather, "forecast"), "code") == 3200));
        ShadowLog.clear();
        watch.frame();
        // Drawing a forecast without an icon must not log an ERROR under the face service's tag.
        assertTrue(ShadowLog.getLogsForTag(MarketFaceService.TAG).stream().noneMatch(log -> log.type == Log.ERROR));
        watch.destroy();
    }

    @Test
    public void tapBeforeThePhoneAppWasOpenedKeepsTheFace() throws Exception {
        Host.start();
        Robolectric.buildService(CompanionService.class).create();
        Host.Watch watch = new Host.Watch(400);
        Host.settle(300);
        // The face is captured before the tap, so 663 can show that the tap left it unchanged.
        String face = watch.face();

        // the phone has no extra-screen settings: it answers the tap's request with an empty one
        tap(watch);

        assertFalse(onScreen(watch));
        assertEquals(face, watch.face());
        watch.frame();
        watch.destroy();
    }

    private static Location city(String name, String zone) {
        Location location = new Location();
        location.setCity(name);
        TimeZone timeZone = new TimeZone();
        timeZone.setTimeZoneId(zone);
        location.setTimezone(timeZone);
        return location;
    }

    /** A tap in the middle of the watch; returns the extra screen it shows then. */
    private static Object tap(Host.Watch watch) {
        // A plain tap at (200, 200), the centre of the 400 px watch, with event time 0.
        watch.engine.onTapCommand(WatchFaceService.TAP_TYPE_TAP, 200, 200, 0);
        Host.settle(300);
        // screenFace is read after the settle, so it reflects the screen the tap led to, or
        // whatever remains after a tap that leaves the screens.
        return getField(getField(watch.service, "tabScreenController"), "screenFace");
    }

    private static boolean onScreen(Host.Watch watch) {
        return callInstanceMethod(getField(watch.service, "tabScreenController"), "isScreen");
    }
}
