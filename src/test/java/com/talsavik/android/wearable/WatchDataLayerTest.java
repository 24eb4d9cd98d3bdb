/*
 * End-to-end checks over the phone's settings and a Host watch that face choice and screen shape
 * cross between the two sides.
 */
package com.talsavik.android.wearable;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.cyrotor.market.Host;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.storage.SettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "round")
public class WatchDataLayerTest {

    @Test
    public void faceChosenOnThePhoneReachesTheWatchAndDraws() throws Exception {
        Host.start();
        // The companion service is created before the watch, so the phone side is already up when
        // the watch appears.
        Robolectric.buildService(CompanionService.class).create();
        Host.Watch watch = new Host.Watch(400);

        Face face = new Face();
        // Only the purchase id is set, and that is enough for the watch to resolve PilotRedFace.
        face.setPurchaseId("wf_co_pilot_red");
        ((WFApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().settingsManager().setActualWatchFace(face);
        Host.settle(500);

        assertEquals("PilotRedFace", watch.face());
        Bitmap frame = watch.frame();
        Host.save(frame, "watch-pilot-round");
        // (200, 60) lies on the vertical centre line, 60 px below the top of the 400 px frame, and
        // must not be pure black once the face is drawn.
        assertNotEquals(Color.BLACK, frame.getPixel(200, 60));
        watch.destroy();
    }

    @Test
    public void roundWatchTellsThePhoneItsShape() throws Exception {
        Host.start();
        Robolectric.buildService(CompanionService.class).create();
        SettingsManager settings = ((WFApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().settingsManager();
        // Starting from false shows that the true seen later was set by the watch's arrival.
        assertFalse(settings.isRound().get());

        Host.Watch watch = new Host.Watch(400);
        Host.settle(300);

        assertTrue(settings.isRound().get());
        watch.destroy();
    }
}
