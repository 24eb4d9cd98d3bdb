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
import com.cyrotor.market.ui.view.activity.LoginActivity;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.activity.TutorialActivity;
import com.cyrotor.market.ui.view.fragment.HomeFragment;
import com.cyrotor.stubserver.StubServer;
import com.facebook.AccessToken;
import com.facebook.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {

    @Test
    public void firstLaunchShowsTheTutorialOverMainAndTheLauncherFinishes() throws Exception {
        Host.start();
        List<Intent> started = DrawerJobsTest.launch();
        assertEquals(2, started.size());
        Intent main = started.get(0);
        Intent tutorialIntent = started.get(1);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(TutorialActivity.class.getName(), tutorialIntent.getComponent().getClassName());

        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, tutorialIntent).setup().get();
        Host.settle(300);
        ViewPager pager = (ViewPager) tutorial.findViewById(R.id.pager);
        TextView next = (TextView) tutorial.findViewById(R.id.next_text_view);
        assertEquals(4, pager.getAdapter().getCount());
        Host.save(Host.draw(tutorial.getWindow().getDecorView()), "tutorial");
        for (int page = 1; page < 4; page++) {
            next.performClick();
            Host.settle(100);
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(tutorial.getString(R.string.tutorial_button_market), next.getText().toString());
        assertEquals(View.GONE, tutorial.findViewById(R.id.skip_text_view).getVisibility());
        next.performClick();
        assertTrue(tutorial.isFinishing());

        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Host.settle(300);
        assertTrue(DrawerJobsTest.screen(mainActivity) instanceof HomeFragment);
        Host.save(Host.draw(mainActivity.getWindow().getDecorView()), "main");
    }

    @Test
    public void facebookButtonSignsInKeepsTheSessionSendsTheProfileAndOpensMain() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-app", "1001", null, null, null, null, null));
        Profile.setCurrentProfile(new Profile("1001", "Jane", null, "Doe", "Jane Doe", null));
        Map<String, String> user = login(R.id.button_facebook);
        assertEquals("fb-token", user.get("access_token"));
        assertEquals("Doe", user.get("last_name"));
    }

    @Test
    public void googleButtonSignsInKeepsTheSessionSendsTheProfileAndOpensMain() throws Exception {
        Map<String, String> user = login(R.id.button_google);
        assertEquals("jane.doe@example.com", user.get("access_token"));
        assertEquals("Doe", user.get("last_name"));
    }

    /** Signs in with the button on LoginActivity; returns the store's profile of the kept session. */
    private static Map<String, String> login(int button) throws Exception {
        StubServer server = Host.start();
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account("jane.doe@example.com", "com.google"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.save(Host.draw(login.getWindow().getDecorView()), "login");
        login.findViewById(button).performClick();
        assertTrue(Host.settleUntil(5000, login::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String token = ((WFApplication) RuntimeEnvironment.getApplication()).globalComponent().sessionHolder().get().getToken();
        assertTrue(Host.settleUntil(5000, () -> server.getStore().getUser(token).containsKey("email")));
        Map<String, String> user = server.getStore().getUser(token);
        assertEquals("Jane", user.get("first_name"));
        assertEquals("jane.doe@example.com", user.get("email"));
        return user;
    }
}
