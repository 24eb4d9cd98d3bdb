/*
 * Passes the watch's own battery level to the current face if that face implements INeedBattery.
 * onCreate registers a receiver for ACTION_BATTERY_CHANGED, whose level extra is cached in
 * lastBatteryLevel and forwarded to the listener. onFaceUpdated picks the new listener and hands
 * it the cached value at once, and onDestroy unregisters the receiver.
 */
package com.talsavik.android.wearable.modules.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.google.android.gms.wearable.DataEventBuffer;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.ustwo.clockwise.WatchFaceTime;

public class BatteryHandler extends IFaceHandler {

    private BroadcastReceiver batteryReceiver;
    private INeedBattery battery;
    /**
     * Last raw EXTRA_LEVEL reading, not scaled by EXTRA_SCALE; it is 0 before the first broadcast
     * and -1 when a broadcast lacks the extra.
     */
    private int lastBatteryLevel;

    public BatteryHandler() {
    }

    @Override
    public void onCreate(MarketFaceService service) {
        batteryReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {

                lastBatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                if (battery != null)
                    battery.batteryLevelChanged(lastBatteryLevel);
            }
        };
        // This broadcast is sticky, so registering delivers the current state right away and fills
        // lastBatteryLevel.
        service.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDestroy(MarketFaceService service) {
        service.unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onFaceUpdated(IWatchFace watchFace) {
        if (watchFace instanceof INeedBattery) {
            battery = (INeedBattery) watchFace;
            // Pushes the cached level so a newly shown face has a value before the next broadcast.
            battery.batteryLevelChanged(lastBatteryLevel);
        } else {
            battery = null;
        }
    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {

    }

    public interface INeedBattery {
        public void batteryLevelChanged(int level);
    }
}
