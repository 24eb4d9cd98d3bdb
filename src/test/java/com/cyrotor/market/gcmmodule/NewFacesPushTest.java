/*
 * Checks that a new-faces push raises a notification only when its released_count is above the
 * size of BillingModule.ID_WATCHFACES. The first push equals that size and must leave no
 * notification. The second is one higher and must show one notification, titled from
 * R.string.notification_title, whose content intent opens the app's store page.
 */
package com.cyrotor.market.gcmmodule;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.BillingModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewFacesPushTest {

    @Test
    public void pushShowsTheNotificationOnlyWhenMoreFacesAreReleasedThanKnown() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // With, say, 20 known faces, released_count 20 shows nothing and 21 shows one.
        int known = BillingModule.ID_WATCHFACES.size();
        push("{\"faces\":[1],\"released_count\":" + known + ",\"type\":\"new_faces\"}");
        assertEquals(0, notifications.size());

        push("{\"faces\":[1,22],\"released_count\":" + (known + 1) + ",\"type\":\"new_faces\"}");
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_title), shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals("market://details?id=com.cyrotor.market", opens.getDataString());
    }

    /** Play services delivers a GCM message by starting the declared listener service. */
    private static void push(String message) {
        // The JSON payload travels as the message extra next to a from extra, on the action the
        // listener service is started with.
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "sender").putExtra("message", message);
        // Creating the service and starting one command runs the same path as a real delivery, so
        // notifications can be counted straight after.
        Robolectric.buildService(GcmListenerMessege.class, intent).create().startCommand(0, 1);
    }
}
