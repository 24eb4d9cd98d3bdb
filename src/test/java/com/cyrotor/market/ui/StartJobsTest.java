/*
 * Checks app start through the launcher: a first launch starts LoginActivity and then
 * TutorialActivity, and once signed in a later launch starts MainActivity alone. login() starts
 * Host, keeps the returned StubServer in the static server field, signs in with the given button
 * and returns a set-up MainActivity, so the sign-in tests call it before reading server. Results
 * are checked in the stub server's user store, keyed by the session token that token() reads, and
 * the vote is checked by fetching the faces list over HTTP.
 */
package com.cyrotor.market.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cyrotor.market.Host;
import com.cyrotor.market.R;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.ui.view.activity.LoginActivity;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.activity.TutorialActivity;
import com.cyrotor.stubserver.StubServer;
import com.facebook.AccessToken;
import com.facebook.Profile;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {
    /**
     * Set only inside login(); the first-launch test does not assign it.
     */
    private static StubServer server;

    @Test
    public void firstLaunchShowsTheTutorialOverLoginAndTheLauncherFinishes() throws Exception {
        Host.start();
        // Exactly two activities are started: login first, then the tutorial on top of it.
        List<Intent> started = DrawerJobsTest.launch();
        assertEquals(2, started.size());
        assertEquals(LoginActivity.class.getName(), started.get(0).getComponent().getClassName());
        Intent tutorialIntent = started.get(1);
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        Host.settle(300);
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        TextView next = (TextView) tutorial.findViewById(R.id.next_text_view);
        assertEquals(4, pager.getAdapter().getCount());
        Host.save(Host.draw(tutorial.getWindow().getDecorView()), "tutorial");
        // Each click on next must advance the pager by one page, from page 1 to page 3 of the
        // four.
        for (int page = 1; page < 4; page++) {
            next.performClick();
            Host.settle(100);
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the button shows the market label and skip is hidden, and one more
        // click finishes the tutorial.
        assertEquals(tutorial.getString(R.string.tutorial_button_market), next.getText().toString());
        assertEquals(View.GONE, tutorial.findViewById(R.id.skip_text_view).getVisibility());
        next.performClick();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void facebookButtonSignsInKeepsTheSessionSendsTheProfileAndOpensMain() throws Exception {
        // The Facebook token and profile are set before login(), so the sign-in uses them, and the
        // store is expected to keep "fb-token" and the profile's last name.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-app", "1001", null, null, null, null, null));
        Profile.setCurrentProfile(new Profile("1001", "Jane", null, "Doe", "Jane Doe", null));
        login(R.id.button_facebook);
        Map<String, String> user = server.getStore().getUser(token());
        assertEquals("fb-token", user.get("access_token"));
        assertEquals("Doe", user.get("last_name"));
    }

    @Test
    public void googleButtonSignsInAndOnMainAVoteIsKeptByTheStore() throws Exception {
        MainActivity main = login(R.id.button_google);
        Map<String, String> user = server.getStore().getUser(token());
        // For Google sign-in, the account added in login() supplies the email, which the store
        // keeps as access_token.
        assertEquals("jane.doe@example.com", user.get("access_token"));
        assertEquals("Doe", user.get("last_name"));

        // Waits up to 10000 ms for the first faces list on Main to have at least one item before
        // rating it.
        assertTrue(Host.settleUntil(10000, () -> FacesJobsTest.list(main, 0) != null && FacesJobsTest.list(main, 0).getChildCount() > 0));
        FaceWrapper face = FacesJobsTest.item(FacesJobsTest.list(main, 0), 0);
        FacesJobsTest.rate(FacesJobsTest.details(main, FacesJobsTest.cell(FacesJobsTest.list(main, 0), 0)), 4);
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
        HttpURLConnection faces = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/faces/").openConnection();
        faces.setRequestProperty("Authorization", "Token " + token());
        // Stays 0 if the rated face is not in the returned list, which then fails the check
        // against 4.
        int kept = 0;
        for (JsonElement listed : JsonParser.parseString(IOUtils.toString(faces.getInputStream(), "UTF-8")).getAsJsonArray()) {
            if (listed.getAsJsonObject().get("id").getAsInt() == face.getFace().getId()) {
                kept = listed.getAsJsonObject().getAsJsonObject("votes").get("current_user_rate").getAsInt();
            }
        }
        assertEquals(4, kept);
    }

    /**
     * From the launcher, a new user signs in with the button on LoginActivity; a later launch opens
     * Main alone, which is returned.
     */
    private static MainActivity login(int button) throws Exception {
        // Starts from a fresh Host and keeps its server for the calling test; the Google account
        // added next is present before the launcher runs.
        server = Host.start();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("jane.doe@example.com", "com.google"));
        Intent first = DrawerJobsTest.launch().get(0);
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, first).setup().get();
        Host.save(Host.draw(login.getWindow().getDecorView()), "login");
        login.findViewById(button).performClick();
        // The activity must finish and start MainActivity; the user's email reaches the store only
        // later, so that is polled separately.
        assertTrue(Host.settleUntil(5000, login::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Host.settleUntil(5000, () -> server.getStore().getUser(token()).containsKey("email")));
        Map<String, String> user = server.getStore().getUser(token());
        assertEquals("Jane", user.get("first_name"));
        assertEquals("jane.doe@example.com", user.get("email"));

        // The second launch, now with a session, must start only MainActivity, whose intent is
        // used to build the returned activity.
        List<Intent> later = DrawerJobsTest.launch();
        assertEquals(1, later.size());
        assertEquals(MainActivity.class.getName(), later.get(0).getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, later.get(0)).setup().get();
    }

    /**
     * Reads the session token that the app holds after sign-in; the store's users are looked up by
     * it.
     */
    private static String token() {
        return ((WFApplication) RuntimeEnvironment.getApplication()).globalComponent().sessionHolder().get().getToken();
    }
}
