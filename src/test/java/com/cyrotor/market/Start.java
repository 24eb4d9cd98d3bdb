/*
 * Drives the app under Robolectric as a runnable command rather than an assertion. It starts the
 * local servers, adds a Google account, creates CompanionService and builds LaunchActivity. It
 * then repeatedly builds every activity the app asked to start, in start order, until a pass finds
 * no new start intents, tearing down those that finished along the way. Finally it lets a
 * simulated watch run and saves images of the login screen, the tutorial if it was reached, and
 * the watch.
 */
package com.cyrotor.market;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.ui.view.activity.LaunchActivity;
import com.cyrotor.market.ui.view.activity.LoginActivity;
import com.cyrotor.market.ui.view.activity.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test): runs the app as Android would, with the local servers, and
 * saves what the phone and the watch show to target/screens/*.png.
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // The servers start before anything else, and their base URL is printed.
        System.out.println("Local servers: " + Host.start().getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(AccountManager.get(app)).addAccount(new Account("owner@example.com", "com.google"));
        Robolectric.buildService(CompanionService.class).create();
        // Every controller built is kept here so that activities which later call finish can be
        // torn down in the loop below.
        List<ActivityController<? extends Activity>> running = new ArrayList<>();
        running.add(Robolectric.buildActivity(LaunchActivity.class).setup());
        Host.settle(2500);

        Map<Class<?>, Activity> screens = new LinkedHashMap<>();
        // Each pass builds the activities started during the previous pass, so activities started
        // by other activities are followed until nothing new is started.
        for (List<Intent> started = started(app); !started.isEmpty(); started = started(app)) {
            for (Intent intent : started) {
                ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
                // Intents that resolve to no activity of this package are printed and skipped
                // instead of stopping the run.
                if (target == null) {
                    System.out.println("Not an activity of this app: " + intent);
                    continue;
                }
                Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
                System.out.println("Started " + type.getSimpleName());
                running.add(Robolectric.buildActivity(type, intent).setup());
                // Keyed by class, so if one activity class is started twice only the latest
                // instance is kept for the images.
                screens.put(type, running.get(running.size() - 1).get());
                Host.settle(200);
            }
            for (ActivityController<? extends Activity> controller : running) {
                // Finishing activities are driven through pause, stop and destroy; the isDestroyed
                // check stops an activity already torn down in an earlier pass from being
                // destroyed again.
                if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            }
        }
        Host.Watch watch = new Host.Watch(400);
        Host.settle(3000);
        System.out.println("Watch shows " + watch.face());

        // LoginActivity must have been started: if it never was, screens.get returns null and the
        // run fails here, whereas the tutorial image is taken only if that screen appeared.
        System.out.println(Host.save(Host.draw(screens.get(LoginActivity.class).getWindow().getDecorView()), "phone-login"));
        Activity tutorial = screens.get(TutorialActivity.class);
        if (tutorial != null) {
            System.out.println(Host.save(Host.draw(tutorial.getWindow().getDecorView()), "phone-tutorial"));
        }
        System.out.println(Host.save(watch.frame(), "watch"));
    }

    /** The intents the app started since the last call, in the order it started them. */
    private static List<Intent> started(Application app) {
        List<Intent> started = new ArrayList<>();
        // The shadow hands intents back newest first and removes each one, so inserting each at
        // index 0 restores start order and the next call sees only later starts.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        return started;
    }
}
