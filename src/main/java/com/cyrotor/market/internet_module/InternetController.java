/*
 * Watches connectivity broadcasts between register() and unregister(), and on each one posts an
 * InternetControlEvent to the default EventBus carrying whether the active network is connected.
 * Because unregister() hands the same receiver to Context.unregisterReceiver, calling it without a
 * prior register() makes Android throw IllegalArgumentException.
 */
package com.cyrotor.market.internet_module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrotor.market.event.InternetControlEvent;

import de.greenrobot.event.EventBus;

/**
 * Posts InternetControlEvent on each connectivity change while registered.
 */
public class InternetController {

    Context context;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast intent is ignored: the state is read again through the stored context,
            // not the one passed to onReceive.
            EventBus.getDefault().post(new InternetControlEvent(isConnected()));
        }
    };

    public InternetController(Context context) {
        this.context = context;
    }

    public void register() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as disconnected; a network that exists but is
        // not yet connected also yields false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
