/*
 * Opens the app's screens from the host activity. Each open method passes an activity class to the
 * inherited startActivity, and openApp parses a URL string and hands the resulting Uri to openUri.
 */
package com.cyrotor.market.ui.navigation;

import android.app.Activity;
import android.net.Uri;

import com.cyrotor.market.ui.view.activity.LoginActivity;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.activity.SettingsActivity;
import com.cyrotor.market.ui.view.activity.TutorialActivity;

public class ActivityRouter extends ActivityBoundRouter {

    public ActivityRouter(Activity hostActivity) {
        super(hostActivity);
    }

    /**
     * Uri.parse does not validate its input, so a malformed string reaches openUri unchanged.
     */
    public void openApp(String url) {
        openUri(Uri.parse(url));
    }

    public void openMain() {
        startActivity(MainActivity.class);
    }

    public void openSettings() {
        startActivity(SettingsActivity.class);
    }

    public void openTutorial() {
        startActivity(TutorialActivity.class);
    }

    public void openLogin() {
        startActivity(LoginActivity.class);
    }
}
