/*
 * Vibrates the watch for 300 ms at the top of each hour when vibration is turned on in settings.
 * onCreate keeps the service and the system Vibrator, all the work happens in onTimeChanged, and
 * the other callbacks do nothing.
 */
package com.talsavik.android.wearable.modules.handler;

import android.os.Vibrator;

import com.google.android.gms.wearable.DataEventBuffer;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.ustwo.clockwise.WatchFaceTime;

public class VibrationHandler extends IFaceHandler {
    /**
     * Vibration length in milliseconds passed to Vibrator.vibrate.
     */
    public static final long MILLISS = 300;
    private Vibrator mVibrator;
    private MarketFaceService service;

    @Override
    public void onCreate(MarketFaceService service) {
        this.service = service;
        mVibrator = (Vibrator) service.getSystemService(service.VIBRATOR_SERVICE);
    }

    @Override
    public void onDestroy(MarketFaceService service) {

    }

    @Override
    public void onFaceUpdated(IWatchFace watchFace) {

    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        // Fires only on a tick whose minute and second are both 0, for example 14:00:00 but not
        // 14:00:01. If no tick lands on second 0 in an hour, nothing vibrates that hour. The
        // settings check comes last, so it is skipped on every other tick.
        if (newTime.second == 0 && newTime.minute == 0 && service.getSettingsManager().isActiveVibration()) {
            mVibrator.vibrate(MILLISS);
        }

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {

    }
}
