/*
 * Runs the drawer jobs of MainActivity, plus its connection banners and battery handling, against
 * the StubServer returned by Host.start. Each test builds its activity with Robolectric and moves
 * time forward with Host.settle. The static helpers find the container fragment, collect what the
 * launcher started, and pick drawer rows by each State's title string, opening the drawer first.
 * Other tests in the package use them too. An @After hook resets CommonConstant.isRound, because a
 * square watch changes that static value for every later test.
 */
package com.cyrotor.market.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrotor.market.CommonConstant;
import com.cyrotor.market.Host;
import com.cyrotor.market.R;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.view.activity.LaunchActivity;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.fragment.CreditsFragment;
import com.cyrotor.market.ui.view.fragment.HomeFragment;
import com.cyrotor.market.ui.view.fragment.SendFeedbackFragment;
import com.cyrotor.market.ui.view.fragment.SettingsFragment;
import com.cyrotor.market.ui.view.fragment.tutorial.ParentTutorialFragment;
import com.cyrotor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerJobsTest {

    @Test
    public void laterLaunchAfterALoginOpensMainAloneWhoseDrawerShowsTheFaceAndSwitchesScreens() throws Exception {
        Host.start();
        // A device account is registered so that the drawer header has an email to show.
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("jane.doe@example.com", "com.google"));
        // The companion service is created before the Watch, as in the other tests that pair a
        // watch.
        Robolectric.buildService(CompanionService.class).create();
        Host.Watch watch = new Host.Watch(400);
        try {
            // The first launch runs before any session is stored, and what it starts is ignored.
            // signIn then stores a session, so the second launch takes the signed-in path.
            launch();
            FacesJobsTest.signIn("drawer");
            List<Intent> started = launch();
            // After sign-in the launcher must start exactly one activity, and that intent is used
            // to build MainActivity.
            assertEquals(1, started.size());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, started.get(0)).setup().get();
            Host.settle(1000);
            assertTrue(screen(main) instanceof HomeFragment);

            openDrawer(main);
            ImageView square = (ImageView) main.findViewById(R.id.square_watch_face_photo);
            assertTrue(Host.settleUntil(5000, () -> square.getDrawable() instanceof BitmapDrawable));
            // The square photo shows and the round one is hidden, because the watch here is
            // square, as the @After hook's comment describes.
            assertEquals(View.GONE, main.findViewById(R.id.round_watch_face_photo).getVisibility());
            Bitmap photo = ((BitmapDrawable) square.getDrawable()).getBitmap();
            // Shifting right by 24 keeps only the alpha byte. For example, 0xFF336699 >>> 24 is
            // 255, while a fully transparent corner gives 0 and fails.
            assertNotEquals(0, photo.getPixel(1, 1) >>> 24);
            assertEquals("Co-Pilot Red", text(main.getWindow().getDecorView(), R.id.watch_face_name));
            assertEquals("jane.doe@example.com", text(main.getWindow().getDecorView(), R.id.user_email));
            Host.save(Host.draw(main.getWindow().getDecorView()), "main-drawer");

            // Each pick opens the drawer, taps the row with the state's title and closes the
            // drawer. The fragment in the container is then checked.
            pick(main, State.SETTINGS);
            assertTrue(screen(main) instanceof SettingsFragment);
            pick(main, State.CREDITS);
            assertTrue(screen(main) instanceof CreditsFragment);
            pick(main, State.SEND_FEEDBACK);
            assertTrue(screen(main) instanceof SendFeedbackFragment);
            pick(main, State.HOME_FRAGMENT);
            assertTrue(screen(main) instanceof HomeFragment);
            pick(main, State.TUTORIAL);
            assertTrue(screen(main) instanceof ParentTutorialFragment);
            // Skipping the tutorial returns to home instead of closing the activity.
            main.findViewById(R.id.skip_text_view).performClick();
            Host.settle(300);
            assertTrue(screen(main) instanceof HomeFragment);
            pick(main, State.RATE_US);
            // Rate us starts an outside activity for the store page instead of swapping the
            // container fragment.
            assertEquals("market://details?id=com.cyrotor.market", shadowOf(main).getNextStartedActivity().getDataString());
            main.onBackPressed();
            // Back from home finishes MainActivity instead of popping another screen.
            assertTrue(main.isFinishing());
        } finally {
            watch.destroy();
        }
    }

    @Test
    public void creditsShowTheTitleThePeopleAndTheInfoRowWhoseWebsiteOpens() throws Exception {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(main, State.CREDITS);
        Host.save(Host.draw(main.getWindow().getDecorView()), "credits");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.lv_items);
        // Six adapter rows: the title row at 0, people rows after it, and the info row at position
        // 5.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("Credits", text(list.getChildAt(0), R.id.textView_title));
        assertEquals("Alex Morgan", text(list.getChildAt(1), R.id.full_name));
        // Position 5 may be off screen, so the list is scrolled there and laid out before
        // findViewByPosition can return it.
        list.scrollToPosition(5);
        Host.settle(200);
        View info = list.getLayoutManager().findViewByPosition(5);
        assertEquals("ver. 3.0.2", text(info, R.id.version_app));
        // The website view's click must start a VIEW intent whose data is the credits site.
        info.findViewById(R.id.website).performClick();
        Host.settle(50);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.credits-site.example", web.getDataString());
    }

    @Test
    public void feedbackIsKeptByTheStoreAndClosesTheScreenButAnEmptyMessageIsNotSent() throws Exception {
        StubServer server = Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pick(main, State.SEND_FEEDBACK);
        Spinner type = (Spinner) main.findViewById(R.id.spinner);
        EditText message = (EditText) main.findViewById(R.id.tv_message);
        // A message of only spaces counts as empty. The send shows the write-a-message toast and
        // the screen stays open.
        message.setText("  ");
        shadowOf(main).clickMenuItem(R.id.send);
        Host.settle(500);
        assertEquals(main.getString(R.string.send_feedback_write_message), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(main) instanceof SendFeedbackFragment);

        // The stored text is the chosen type's label, a blank line, then the message. With a label
        // of Bug, the entry is Bug, two newlines, then the dial text.
        type.setSelection(2);
        message.setText("The dial is lovely");
        Host.save(Host.draw(main.getWindow().getDecorView()), "feedback");
        shadowOf(main).clickMenuItem(R.id.send);
        // Only a send that succeeds closes the activity, so the wait ends on isFinishing.
        assertTrue(Host.settleUntil(5000, main::isFinishing));
        assertEquals(main.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The store holds exactly one entry, which also shows that the blank attempt sent nothing.
        assertEquals(Collections.singletonList(type.getItemAtPosition(2) + "\n\nThe dial is lovely"), server.getStore().getFeedback());
    }

    @Test
    public void lostNetworkAndMissingWatchShowTheirBanners() throws Exception {
        Host.start();
        Robolectric.buildService(CompanionService.class).create();
        Host.Watch watch = new Host.Watch(400);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first banner check comes after a settle of 3100, the same as in the next test. The
        // watch banner must be hidden while a watch exists.
        Host.settle(3100);
        View internet = main.findViewById(R.id.message_for_connection_internet);
        View wear = main.findViewById(R.id.message_for_conection_wear);
        assertEquals(View.GONE, wear.getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network plus the connectivity broadcast makes the app see no connection,
        // which must show the internet banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle(200);
        assertEquals(View.VISIBLE, internet.getVisibility());
        // Destroying the watch is enough for the watch banner to appear.
        watch.destroy();
        Host.settle(200);
        assertEquals(View.VISIBLE, wear.getVisibility());
    }

    @Test
    public void aPhoneThatNeverHadAWatchShowsTheWatchBanner() throws Exception {
        // No Watch is ever created here, so after the same settle the watch banner must be
        // visible.
        Host.start();
        Robolectric.buildService(CompanionService.class).create();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(3100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_for_conection_wear).getVisibility());
    }

    @Test
    public void mainKeepsThePhoneBatteryOnlyWhileItIsAlive() throws Exception {
        Host.start();
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager settings = ((WFApplication) app).getApplicationComponent().settingsManager();
        // A sticky broadcast stays with the system, so a receiver registered later by the activity
        // still gets level 70.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 70));
        // The activity runs its whole lifecycle, from setup to destroy, before the value is read.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        Host.settle(200);
        assertEquals(70L, (long) settings.getBatteryPhone().get());
        // Level 20, sent after the activity is destroyed, must not replace 70. The stored value
        // changes only while the activity is alive.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 20));
        Host.settle(200);
        assertEquals(70L, (long) settings.getBatteryPhone().get());
    }

    /** A square watch told this process its shape; the next test starts as a new process would. */
    @After
    public void forgetTheWatchShape() {
        CommonConstant.isRound = true;
    }

    /**
     * Reads the text of the TextView with that id inside the given view. A missing id or a view
     * that is not a TextView throws.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds LaunchActivity, settles 2100 so that it can finish, and collects every intent it
     * started.
     */
    static List<Intent> launch() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Host.settle(2100);
        // The launcher must have finished itself within the settle; otherwise the started intents
        // would not be complete.
        assertTrue(launch.isFinishing());
        List<Intent> started = new ArrayList<>();
        ShadowActivity shadow = shadowOf(launch);
        // Each popped intent goes to the front, so the list ends in the reverse of the order
        // popped. Popping B then A gives the list A, B.
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            started.add(0, i);
        }
        return started;
    }

    static Fragment screen(MainActivity main) {
        // Returns whatever fragment fills R.id.container, or null when there is none.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static void openDrawer(MainActivity main) {
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START, false);
        Host.settle(500);
    }

    static void pick(MainActivity main, State state) {
        openDrawer(main);
        // Only rows already laid out as children are searched, so the target row must be on screen
        // once the drawer opens.
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fragment_drawer);
        String title = main.getString(state.getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.item_name);
            // Rows without R.id.item_name, such as a header, are passed over by the null check.
            if (name != null && title.equals(name.getText().toString())) {
                list.getChildAt(i).performClick();
                // the closing slide ends as the frames are drawn
                ((DrawerLayout) main.findViewById(R.id.drawer)).closeDrawer(Gravity.START, false);
                Host.settle(500);
                return;
            }
        }
        // When no row matches, the test fails and names the title it looked for.
        fail("no drawer row " + title);
    }
}
