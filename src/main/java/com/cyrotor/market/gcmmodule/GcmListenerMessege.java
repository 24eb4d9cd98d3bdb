/*
 * Receives GCM push messages, parses their message payload as NotificationInformation JSON, and
 * posts a local notification when the server reports more released faces than the app knows about.
 * onMessageReceived hands the string to notificationNewWatchFaces, which compares the released
 * count with the size of the static BillingModule.ID_WATCHFACES collection. It calls
 * sendNotification when that count is larger or when the collection is still null. The
 * notification opens the package's market details page in a new task.
 */
package com.cyrotor.market.gcmmodule;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cyrotor.market.R;
import com.cyrotor.market.dagger.BillingModule;
import com.cyrotor.market.model.NotificationInformation;

public class GcmListenerMessege extends GcmListenerService {
    public static final String TAG = GcmListenerMessege.class.getSimpleName();

    @Override
    public void onMessageReceived(String from, Bundle data) {
        // The payload text is taken from the bundle's message key.
        String message = data.getString("message");
        Log.i(TAG, "From: " + from);
        Log.i(TAG, "Message: " + message);
        notificationNewWatchFaces(message);
    }

    private void notificationNewWatchFaces(String message) {
        NotificationInformation information;
        try {
            // JSON that Gson cannot parse is logged and dropped, so no notification is shown.
            information = new Gson().fromJson(message, NotificationInformation.class);
        } catch (JsonSyntaxException exeption) {
            Log.e(TAG,exeption.toString());
            return;
        }
        // With ID_WATCHFACES still null, no local count exists, so the notification is sent
        // anyway; otherwise it is sent only when the server count is larger, e.g. 12 known and
        // released_count 14 notifies, while 14 and 14 does not.
        if (BillingModule.ID_WATCHFACES != null) {
            if (BillingModule.ID_WATCHFACES.size() < information.getReleased_count()) {
                sendNotification(getResources().getString(R.string.notification_content_text));
            }
        } else {
            sendNotification(getResources().getString(R.string.notification_content_text));
        }
    }

    private void sendNotification(String msg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is required because a service, not an activity, starts this
        // intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("market://details?id=com.cyrotor.market"));
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getResources().getString(R.string.notification_title))
                .setContentText(msg)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setOngoing(false)
                .setSound(defaultSoundUri);
        // setColor is applied only on Lollipop and later, where notifications show an accent
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            notificationBuilder.setColor(getResources().getColor(R.color.accent));


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Chooses the silhouette icon on Lollipop and later and the regular notification icon below
     * that.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.drawable.icon_silhouette : R.drawable.ic_notification;
    }
}
