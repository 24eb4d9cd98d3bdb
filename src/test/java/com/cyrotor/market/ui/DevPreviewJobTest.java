/*
 * Follows a developer preview from the dev faces screen to a simulated watch. The test opens main,
 * selects State.DEV_FACES, taps the first face into DevPreviewFragment, waits for its image and
 * pushes it. The watch must switch to PreviewFace, and its drawn frame must carry the sent
 * bitmap's centre colour at pixel (80, 80). The watch is destroyed in finally, so this also
 * happens when an assertion fails.
 */
package com.cyrotor.market.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyrotor.market.Host;
import com.cyrotor.market.R;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.fragment.DevPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevPreviewJobTest {

    @Test
    public void previewPushedFromTheDevScreensIsDrawnByTheWatch() throws Exception {
        Host.start();
        Host.Watch watch = new Host.Watch(400);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Host.settle(500);
            // the dev build's drawer row (BuildConfig.DEV_MODE) selects this state
            main.getPresentationModel().selectItem(State.DEV_FACES);
            Host.settle(300);
            RecyclerView faces = (RecyclerView) main.findViewById(R.id.lv_items);
            assertTrue(Host.settleUntil(5000, () -> faces.getChildCount() > 0));
            faces.getChildAt(0).findViewById(R.id.vg_cell_parent_small).performClick();
            Host.settle(500);
            // DrawerJobsTest.screen reads the fragment in R.id.container, so this confirms that
            // the tap replaced the dev list screen.
            assertTrue(DrawerJobsTest.screen(main) instanceof DevPreviewFragment);

            // The list is looked up again after the screen change instead of reusing the earlier
            // reference.
            View cell = ((RecyclerView) main.findViewById(R.id.lv_items)).getChildAt(0);
            ImageView image = (ImageView) cell.findViewById(R.id.iv_face);
            assertTrue(Host.settleUntil(5000, () -> image.getDrawable() instanceof BitmapDrawable));
            cell.findViewById(R.id.button_push).performClick();
            assertTrue(Host.settleUntil(3000, () -> watch.face().equals("PreviewFace")));
            Bitmap frame = watch.frame();
            Host.save(frame, "watch-preview");
            Bitmap sent = ((BitmapDrawable) image.getDrawable()).getBitmap();
            // Only one pixel pair is compared: the sent bitmap's centre, for example (160, 160)
            // for a 320 by 320 bitmap, against frame pixel (80, 80).
            assertEquals(sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2), frame.getPixel(80, 80));
        } finally {
            watch.destroy();
        }
    }
}
