package com.talsavik.android.wearable;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Vibrator;

import com.cyrotor.market.Host;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.model.weather.Forecast;
import com.google.gson.Gson;
import com.ustwo.clockwise.WatchFaceTime;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "round")
public class WatchHandlersTest {

    private static long count(Rig rig, String message) {
        return rig.sent.stream().filter(m -> m.equals(message)).count();
    }

    @Test
    public void missingFilesAreAskedForOnceIn30sAndComeFromThePhonesCachedZip() throws Exception {
        Rig rig = new Rig().companion();
        rig.watch();
        rig.choose(11, "wf_racer_grand_prix");
        assertTrue(Host.settleUntil(2000, () -> rig.watch.face().equals("RacerGrandPrix")));
        Host.settle(300);
        rig.shape(false);
        Host.settle(300);
        assertEquals(1, count(rig, "RESOURCE_NOT_FOUND 11"));
        assertFalse(rig.shows("RacerGrandPrix"));

        // once the phone holds the face's zip, the next ask (30 s on) brings the files
        CachedEntity zip = new CachedEntity(11, "token");
        FileUtils.writeByteArrayToFile(new File(CachedEntity.getFilePath(rig.app, zip)), Rig.fetch("/api/faces/11/assets/", "token=token"));
        rig.assets.put(zip);
        List<?> handlers = rig.field(rig.field(rig.watch.service, "moduleFacade"), "modules");
        for (Object handler : handlers) {
            if (handler.getClass().getSimpleName().equals("AssetsResourceHandler")) ReflectionHelpers.setField(handler, "mLastRequested", 0d);
        }
        rig.shape(true);
        assertTrue(Host.settleUntil(5000, () -> rig.shows("RacerGrandPrix")));
        assertEquals(2, count(rig, "RESOURCE_NOT_FOUND 11"));
    }

    @Test
    public void voidFaceWaitsAndAsksForTheFaceEvery10sUntilOneIsSet() throws Exception {
        Rig rig = new Rig().companion();
        rig.watch();
        Host.settle(500);
        assertEquals("VoidFace", rig.watch.face());
        assertFalse(rig.shows("VoidFace"));
        long asked = count(rig, "GET_CURRENT_W_FACE");
        assertTrue(asked > 0);

        Object controller = rig.field(rig.watch.service, "faceController");
        ReflectionHelpers.setField(controller, "lastVoidRequest", System.currentTimeMillis() - 9000);
        Host.settle(200);
        assertEquals(asked, count(rig, "GET_CURRENT_W_FACE"));
        ReflectionHelpers.setField(controller, "lastVoidRequest", System.currentTimeMillis() - 10100);
        Host.settle(200);
        assertEquals(asked + 1, count(rig, "GET_CURRENT_W_FACE"));

        rig.choose(1, "wf_co_pilot_red");
        assertTrue(Host.settleUntil(2000, () -> rig.shows("PilotRedFace")));
        ReflectionHelpers.setField(controller, "lastVoidRequest", 0L);
        Host.settle(200);
        assertEquals(asked + 1, count(rig, "GET_CURRENT_W_FACE"));
    }

    @Test
    public void watchBatteryReachesTheFaceOnChoiceAndOnChange() throws Exception {
        Rig rig = new Rig().companion();
        rig.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 37));
        rig.watch();
        rig.choose(8, "wf_military_defence");
        assertTrue(Host.settleUntil(2000, () -> rig.watch.face().equals("MilitaryDefence")));
        assertEquals(37, (int) rig.field(rig.face(), "batteryIndecator"));
        rig.app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 81));
        Host.settle(100);
        assertEquals(81, (int) rig.field(rig.face(), "batteryIndecator"));
    }

    @Test
    public void compassHeadingTurnsTheMilitaryAndPilotNeedles() throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnet = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        sensors.addSensor(gravity);
        sensors.addSensor(magnet);
        Rig rig = new Rig().companion();
        rig.watch();
        rig.choose(8, "wf_military_defence");
        assertTrue(Host.settleUntil(2000, () -> rig.watch.face().equals("MilitaryDefence")));
        // lying flat with magnetic north along the watch's x axis: a heading of 90 degrees
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, new float[]{0, 0, 9.81f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnet, new float[]{20, 0, -40}).build());
        assertEquals(90f, (float) rig.field(rig.face(), "compasDegrees"), 0.01f);
        String[][] faces = {{"6", "wf_military", "MilitaryFace", "compassDegrees"}, {"1", "wf_co_pilot_red", "PilotRedFace", "compasDegrees"}};
        for (String[] face : faces) {
            rig.choose(Integer.parseInt(face[0]), face[1]);
            assertTrue(Host.settleUntil(2000, () -> rig.watch.face().equals(face[2])));
            assertEquals(face[2], 90f, (float) rig.field(rig.face(), face[3]), 0.01f);
        }
    }

    @Test
    public void phoneBatteryIsAskedForWhenThePhoneConnectsAndReachesGrandPrix() throws Exception {
        Rig rig = new Rig();
        rig.choose(11, "wf_racer_grand_prix");
        rig.watch();
        Host.settle(300);
        assertEquals(0, (int) rig.field(rig.face(), "battaryIndicatorPhone"));
        rig.phone.settingsManager().setBatteryPhone(64);
        rig.companion();
        Host.settle(600);
        assertEquals(1, count(rig, "GET_BATTERY_PHONE \u0001"));
        assertEquals(64, (int) rig.field(rig.face(), "battaryIndicatorPhone"));
        rig.phone.settingsManager().setBatteryPhone(30);
        Host.settle(300);
        assertEquals(30, (int) rig.field(rig.face(), "battaryIndicatorPhone"));
    }

    @Test
    public void forecastReachesAdmiralAndPilot2AndSunReplacesRain() throws Exception {
        Rig rig = new Rig().companion();
        rig.phone.settingsManager().setActualForecast(new Gson().fromJson("{code:11,low:60,high:70,text:'Showers'}", Forecast.class));
        rig.watch();
        Host.settle(1000);
        rig.choose(13, "wf_admiral_blue");
        Host.settle(500);
        assertEquals("AdmiralBlueFace", rig.watch.face());
        assertTrue(rig.sent.contains("GET_WEATHER \u0001"));
        assertEquals(4, (int) rig.field(rig.face(), "currentWeatherState"));
        rig.phone.settingsManager().setActualForecast(new Gson().fromJson("{code:32,low:60,high:70,text:'Sunny'}", Forecast.class));
        Host.settle(300);
        assertEquals(0, (int) rig.field(rig.face(), "currentWeatherState"));

        rig.choose(4, "wf_pilot2_dark_blue");
        assertTrue(Host.settleUntil(2000, () -> rig.watch.face().equals("Pilot2Face")));
        assertEquals(32, (int) rig.field(rig.face(), "wetherCode"));
        assertEquals(65f, (float) rig.field(rig.face(), "temperature"), 0f);
    }

    @Test
    public void hourlyVibrationOnlyOnTheHourAndOnlyWhenOn() throws Exception {
        Rig rig = new Rig().companion();
        rig.watch();
        rig.watch.engine.onAmbientModeChanged(true);
        Vibrator vibrator = (Vibrator) rig.watch.service.getSystemService(Context.VIBRATOR_SERVICE);
        tick(rig, 0);
        assertFalse(shadowOf(vibrator).isVibrating());
        rig.phone.settingsManager().setActiveVibration(true);
        Host.settle(200);
        tick(rig, 1);
        assertFalse(shadowOf(vibrator).isVibrating());
        tick(rig, 0);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    private static void tick(Rig rig, int second) {
        WatchFaceTime time = new WatchFaceTime();
        time.set(second, 0, 15, 17, 11, 2026);
        ReflectionHelpers.callInstanceMethod(rig.watch.service, "onTimeChanged",
                ClassParameter.from(WatchFaceTime.class, new WatchFaceTime()), ClassParameter.from(WatchFaceTime.class, time));
    }

    @Test
    public void watchLocationIsSentToThePhoneAndFollowsMoves() throws Exception {
        Rig rig = new Rig().record();
        shadowOf(rig.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) rig.app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(place(52.52, 13.4));
        rig.watch();
        Host.settle(300);
        assertTrue(rig.sent.toString(), rig.sent.contains("KEY_WEAR_LOCATION {\"latitude\":52.52,\"longitude\":13.4}"));
        shadowOf(locations).simulateLocation(place(48.85, 2.35));
        Host.settle(300);
        assertTrue(rig.sent.toString(), rig.sent.contains("KEY_WEAR_LOCATION {\"latitude\":48.85,\"longitude\":2.35}"));
    }

    private static Location place(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
