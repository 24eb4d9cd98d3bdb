/*
 * Wraps one activity so subclasses can start screens by class or open a URI with ACTION_VIEW, both
 * launched from that activity; finish and getContext act on the same activity.
 */
package com.cyrotor.market.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts activities and finishes on behalf of one host activity.
 */
public class ActivityBoundRouter {

    private final Activity hostActivity;

    public ActivityBoundRouter(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    protected void startActivity(Class<? extends Activity> activityClass) {
        hostActivity.startActivity(new Intent(hostActivity, activityClass));
    }

    protected void openUri(Uri uri) {
        // No component is set, so the system chooses which app handles the URI.
        hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void finish() {
        hostActivity.finish();
    }

    public Context getContext() {
        return hostActivity;
    }
}
