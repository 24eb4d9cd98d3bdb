/*
 * Supplies the connected phone's battery level to faces implementing INeedBatteryPhone. When a
 * peer connects, it asks the phone for the level with a GET_BATTERY_PHONE message after 200 ms.
 * The level itself is read from the settings manager: onDataChanged reads it and forwards it to
 * the current listener, and onFaceUpdated reads it once for a newly chosen face. onCreate must run
 * first, because every other method uses the stored service.
 */
package com.talsavik.android.wearable.modules.handler;

import android.os.Handler;
import android.util.Log;

import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Node;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.ustwo.clockwise.WatchFaceTime;

public class BatteryPhoneHandler extends IFaceHandler {

    private INeedBatteryPhone iNeedBatteryPhone;
    private MarketFaceService service;

    @Override
    public void onCreate(MarketFaceService service) {
        this.service = service;
    }

    @Override
    public void onPeerConnected(Node peer) {
        // new Handler() binds to the calling thread's Looper, so this callback has to run on a
        // thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                service.putMessage("GET_BATTERY_PHONE", new byte[]{1}, null);
            }
        }, 200);
    }

    @Override
    public void onDestroy(MarketFaceService service) {

    }

    @Override
    public void onFaceUpdated(IWatchFace watchFace) {
        if (watchFace instanceof INeedBatteryPhone) {
            iNeedBatteryPhone = (INeedBatteryPhone) watchFace;
            Long actualBatteryPhone = service.getSettingsManager().getBatteryPhone().get();
            // intValue is called on the stored Long, so the setting has to hold a value whenever a
            // battery-aware face is shown.
            iNeedBatteryPhone.batteryPhoneLevelChanged(actualBatteryPhone.intValue());
        } else {
            iNeedBatteryPhone = null;
        }
    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {

    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // Any data change, not only a battery one, re-reads the stored level and reports it again.
        Long actualBatteryPhone = service.getSettingsManager().getBatteryPhone().get();
        if (iNeedBatteryPhone != null) {
            iNeedBatteryPhone.batteryPhoneLevelChanged(actualBatteryPhone.intValue());
            Log.d(MarketFaceService.TAG, "BatteryPhoneHandler: onDataChanged: level=" + actualBatteryPhone.intValue());
        }
        service.getSettingsManager().setBatteryPhone(actualBatteryPhone);
    }

    public interface INeedBatteryPhone {
        public void batteryPhoneLevelChanged(int level);
    }
}
