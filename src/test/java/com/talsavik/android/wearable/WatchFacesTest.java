/*
 * Draws every catalogue face on one watch and checks that each loads its own art without logged
 * errors. The phone downloads all face zips, then each face is chosen in turn, drawn round and
 * square in interactive and ambient mode, and drawn once more at a night hour. The log is cleared
 * before each shape, so errors() sees only that face's messages. A preview image fetched from the
 * server is then pushed and must look the same in both modes.
 */
package com.talsavik.android.wearable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.cyrotor.market.Host;
import com.cyrotor.market.event.PushPreviewEvent;
import com.ustwo.clockwise.WatchFace;
import com.ustwo.clockwise.WatchFaceTime;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "round")
public class WatchFacesTest {
    /** Store face ids 1..21 in catalogue order, with the class the watch draws them with. */
    static final String[][] FACES = {
            {"wf_co_pilot_red", "PilotRedFace"}, {"wf_co_pilot_orange", "PilotOrangeFace"},
            {"wf_co_pilot_fighter", "CoPilotFighterFace"}, {"wf_pilot2_dark_blue", "Pilot2Face"},
            {"wf_copilot_cocpit", "CocpitFace"}, {"wf_military", "MilitaryFace"},
            {"wf_military_team6", "MilitaryTeam6Face"}, {"wf_military_defence", "MilitaryDefence"},
            {"wf_racer_red", "RacerRedFace"}, {"wf_racer_blue", "RacerBlueFace"},
            {"wf_racer_grand_prix", "RacerGrandPrix"}, {"wf_racer_raza", "RacerRaza"},
            {"wf_admiral_blue", "AdmiralBlueFace"}, {"wf_admiral_white", "AdmiralWhiteFace"},
            {"wf_admiral_regatta", "AdmiralRegataFace"}, {"wf_admiral_porthole", "AdmiralPortholeFace"},
            {"wf_genesis", "GenesisFace"}, {"wf_genesis_reserv", "GenesisReservFace"},
            {"wf_genesis_noche", "GenesisNocheFace"}, {"wf_genesis_paradigma", "GenesisParadigmaFace"},
            {"wf_business_galaxia", "BusinessGalaxia"}};

    @Test
    public void everyFaceDrawsFromItsOwnArtInBothShapesAndModes() throws Exception {
        Rig rig = new Rig().companion();
        rig.watch();
        int[] ids = new int[FACES.length];
        // Ids run 1..21 in FACES order, so the id passed at choose(i + 1, ...) matches the row at
        // index i.
        for (int i = 0; i < ids.length; i++) ids[i] = i + 1;
        rig.download(ids);
        // every zip but the two pilot faces' (their art ships in the app) reaches the watch's storage
        assertTrue(Host.settleUntil(30000, () -> rig.watchDir.list().length == FACES.length - 2));

        for (int i = 0; i < FACES.length; i++) {
            rig.choose(i + 1, FACES[i][0]);
            String type = FACES[i][1];
            assertTrue(type, Host.settleUntil(3000, () -> rig.shows(type)));
            for (boolean round : new boolean[]{true, false}) {
                // Clearing here scopes errors() to this face and shape alone.
                ShadowLog.clear();
                rig.shape(round);
                // Each frame is copied so the interactive and ambient images stay separate for the
                // sameAs comparison.
                Bitmap interactive = rig.watch.frame().copy(Bitmap.Config.ARGB_8888, false);
                rig.watch.engine.onAmbientModeChanged(true);
                Bitmap ambient = rig.watch.frame().copy(Bitmap.Config.ARGB_8888, false);
                // The watch goes back to interactive mode before the night draw and before the
                // next face.
                rig.watch.engine.onAmbientModeChanged(false);
                drawAtNight(rig);
                // The list is compared with an empty list, so a failure message prints every
                // logged error.
                assertEquals(type + (round ? " round" : " square"), new ArrayList<String>(), errors());
                // Ambient mode must change the picture for every face.
                assertFalse(type + " ambient", interactive.sameAs(ambient));
                if (round) Host.save(interactive, "face-" + FACES[i][0]);
            }
        }

        // a preview pushed from the phone shows as it is, in both modes
        File preview = new File(rig.app.getCacheDir(), "preview.png");
        // The racer red round art serves as the pushed preview image.
        FileUtils.writeByteArrayToFile(preview, Rig.fetch("/media/faces/wf_racer_red/circle.png", null));
        EventBus.getDefault().post(new PushPreviewEvent(preview.getPath()));
        assertTrue(Host.settleUntil(3000, () -> rig.shows("PreviewFace")));
        ShadowLog.clear();
        Bitmap shown = rig.watch.frame().copy(Bitmap.Config.ARGB_8888, false);
        rig.watch.engine.onAmbientModeChanged(true);
        // A preview is drawn unchanged in ambient mode, so the ambient frame must match the
        // interactive one pixel for pixel.
        assertTrue(shown.sameAs(rig.watch.frame()));
        assertEquals(new ArrayList<String>(), errors());
        Host.save(shown, "face-W_PEVIEW_FACE");
        rig.watch.destroy();
    }

    /** The military faces switch to their night art after 20 h. */
    private static void drawAtNight(Rig rig) {
        // Only the hour fields of the face's own time object are changed, to 23 and 11, and onDraw
        // is called straight on a 400 by 400 off-screen canvas, so the night art loads at once.
        // Any error lands in the log that the caller checks next.
        WatchFaceTime time = ((WatchFace) rig.watch.service).getTime();
        time.hour = 23;
        time.hour12 = 11;
        ReflectionHelpers.callInstanceMethod(rig.watch.service, "onDraw",
                ClassParameter.from(Canvas.class, new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))));
    }

    /** What the watch logged as an error: an exception swallowed by onDraw, or art or a font that failed to load. */
    private static List<String> errors() {
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // type >= Log.ERROR keeps both ERROR and ASSERT entries, and only from the two tags
            // shown.
            if (item.type >= Log.ERROR && (item.tag.equals("MarketFaceService") || item.tag.equals("ResourceItem"))) errors.add(item.msg);
        }
        return errors;
    }
}
