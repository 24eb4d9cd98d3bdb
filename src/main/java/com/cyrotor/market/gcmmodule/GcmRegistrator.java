/*
 * Registers the device with Google Cloud Messaging off the main thread. registerDeviseInServer
 * gets the GoogleCloudMessaging instance on the caller's thread and passes it into an AsyncTask,
 * whose doInBackground performs the blocking register call.
 */
package com.cyrotor.market.gcmmodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.cyrotor.market.core.remote.spice.FaceSpiceManager;

public class GcmRegistrator {
    public static void registerDeviseInServer(Context context, final FaceSpiceManager faceSpiceManager) {
        final GoogleCloudMessaging googleCloudMessaging = GoogleCloudMessaging.getInstance(context);
        // SERIAL_EXECUTOR runs this task only after any serial AsyncTask queued before it.
        @SuppressLint("StaticFieldLeak") final AsyncTask<GoogleCloudMessaging, Void, String> asyncTask = new AsyncTask<GoogleCloudMessaging, Void, String>() {
            @Override
            protected String doInBackground(GoogleCloudMessaging... params) {
                String token = null;
                try {
                    // register blocks on the network, which is why it runs in doInBackground; any
                    // exception leaves token null.
                    token = params[0].register("YOUR_GCM_SENDER_ID");
                } catch (Exception e) {
                }
                return token;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }
        };
        asyncTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, googleCloudMessaging);

    }
}
