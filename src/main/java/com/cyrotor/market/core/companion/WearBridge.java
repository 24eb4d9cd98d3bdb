/*
 * A phone-side handler for a paired watch that answers Wear messages by path, applies settings
 * pushed as data items, and reacts to app events posted on the default EventBus. Replies and
 * outgoing data go through Postman. Weather refreshes go through WeatherWorker after an automatic
 * or manual location is chosen. Downloaded or missing assets are unzipped by a new FileWorker that
 * is given the same Postman. onCreate registers it as an EventBus subscriber and onDestroy
 * unregisters it, so the onEvent methods only run between those two calls.
 */
package com.cyrotor.market.core.companion;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.gson.Gson;
import com.cyrotor.market.core.companion.woker.FileWorker;
import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetSuccessEvent;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.event.PushPreviewEvent;
import com.cyrotor.market.event.SettingsChangedEvent;
import com.cyrotor.market.event.UpdateWeatherEvent;
import com.cyrotor.market.model.BaseLocation;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.LocationType;
import com.cyrotor.market.storage.SettingsManager;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.Set;

public class WearBridge {
    public static String TAG = WearBridge.class.getSimpleName();
    WeatherWorker weatherHandler;
    SettingsManager settingsManager;
    Postman postman;
    Context context;
    AssetsStorageManager assetsDb;
    MobileLocationHandler mobileLocationHandler;
    FitHandler fitHandler;

    public WearBridge(WeatherWorker weatherHandler, SettingsManager settingsManager, Postman postman, Context context,
            AssetsStorageManager assetsDb, MobileLocationHandler mobileLocationHandler, FitHandler fitHandler) {
        this.weatherHandler = weatherHandler;
        this.settingsManager = settingsManager;
        this.postman = postman;
        this.context = context;
        this.assetsDb = assetsDb;
        this.mobileLocationHandler = mobileLocationHandler;
        this.fitHandler = fitHandler;
    }

    /**
     * EventBus delivers each event type to the onEvent overload with the matching parameter; this
     * one passes only the changed key to Postman.
     */
    public void onEvent(SettingsChangedEvent event) {
        postman.sendSettings(event.getKey());
    }

    public void onEvent(UpdateWeatherEvent event) {
        updateWeatherInfo();
    }

    /**
     * Unzips the cached download into the app's files directory under the entity's id, with a
     * fresh FileWorker that is handed the shared postman first.
     */
    public void onEvent(DownloadAssetSuccessEvent event) {
        final int assetId = event.getEntity().getId();

        FileWorker fileWorker = new FileWorker();
        fileWorker.setPostman(postman);
        fileWorker.unzip(CachedEntity.getFilePath(context, event.getEntity()),
                context.getFilesDir().getPath(), assetId);
    }

    public void onEvent(PushPreviewEvent event) {
        postman.sendPreview(event.getPath());
    }

    /**
     * Each path is tested by a separate if rather than else-if, but the compared paths are
     * distinct strings, so at most one branch runs per message.
     */
    public void onMessageReceived(final MessageEvent messageEvent) {
        logMessageEvent(messageEvent);

        if (messageEvent.getPath().equals("GET_CURRENT_W_FACE")) {
            postman.sendActualWatchFace();
        }


        if (messageEvent.getPath().equals("GET_WEATHER")) {
            // Sends the currently stored forecast right away, then triggers a refresh through
            // updateWeatherInfo.
            postman.sendSettings("CURRENT_FORECAST");
            updateWeatherInfo();


        }

        if (messageEvent.getPath().equals("GET_ADDITIONAL_SETTINGS")) {
            postman.sendSettings("ADDITIONAL_SCREEN_SETTING");
        }

        if (messageEvent.getPath().equals("KEY_IS_ROUND")) {
            // Only the first data byte is read, so the payload needs at least one byte: zero means
            // not round and any other value means round.
            boolean isRound = messageEvent.getData()[0] == 0 ? false : true;
            settingsManager.setIsRound(isRound);
        }
        if (messageEvent.getPath().equals("FIT_DATA_REQUEST")) {
            fitHandler.hardRequestFitData();
        }

        if (messageEvent.getPath().equals("KEY_WEAR_LOCATION")) {
            // The payload is decoded with the platform default charset (UTF-8 on Android) and
            // parsed as JSON into a BaseLocation. The location is saved at once, while the address
            // is saved later when the asynchronous lookup calls back, and the callback's error
            // argument is ignored.
            Gson gson = new Gson();
            String locationString = new String(messageEvent.getData());
            BaseLocation baseLocation = gson.fromJson(locationString, BaseLocation.class);
            settingsManager.setWearLocation(baseLocation);
            mobileLocationHandler.asynqQueryAddress(baseLocation,
                    (address, error) -> settingsManager.setWearAddress(address));
        }

        if (messageEvent.getPath().equals("KEY_ASSET")) {
            boolean isRound = messageEvent.getData()[0] == 0 ? false : true;
            settingsManager.setIsRound(isRound);
        }
        if(messageEvent.getPath().equals("RESOURCE_NOT_FOUND")){
            // The payload is the asset id as decimal text, so the bytes "42" become 42;
            // non-numeric text makes Integer.valueOf throw NumberFormatException, and an id that
            // is absent from assetsDb is only logged with a stack trace.
            String assetId = new String(messageEvent.getData());
            Integer id = Integer.valueOf(assetId);
            CachedEntity cachedEntity = assetsDb.get(id);
            if (cachedEntity==null){
                Log.e(TAG, "cachedEntity is null", new RuntimeException());
            } else {
                int assetIdPath = cachedEntity.getId();
                FileWorker fileWorker = new FileWorker();
                fileWorker.setPostman(postman);
                fileWorker.unzip(CachedEntity.getFilePath(context, cachedEntity),
                        context.getFilesDir().getPath(), assetIdPath);
            }
        }
        if (messageEvent.getPath().equals("GET_BATTERY_PHONE")) {
            postman.sendSettings("BATTERY_PHONE");

        }
    }

    private void updateWeatherInfo() {
        // location type decides where the weather location comes from
        LocationType locationType = settingsManager.getLocationType();

        // In automatic mode the stored auto location is read only after requestAutoLocation's
        // callback fires, so the weather request uses the refreshed position.
        if (locationType == LocationType.AUTOMATICALLY) {
            mobileLocationHandler.requestAutoLocation(() -> {
                queryWeather();
            });
        } else {
            Location bestLocation = settingsManager.getManualLocation().get();
            weatherHandler.requestCheckWeather(bestLocation);
        }
    }

    final void queryWeather() {
        Location bestLocation = settingsManager.getAutoLocation().get();
        weatherHandler.requestCheckWeather(bestLocation);
    }

    private void logMessageEvent(MessageEvent messageEvent) {
        Log.d(TAG, "onMessageReceived: " + messageEvent);
        Log.d(TAG, "onMessageReceived: path " + messageEvent.getPath());
        Log.d(TAG, "onMessageReceived: id " + messageEvent.getRequestId());
        Log.d(TAG, "onMessageReceived: data " + Arrays.toString(messageEvent.getData()));
    }

    public void onCreate(String classname) {
        // TAG is static, so this changes the tag for every instance; called with
        // "CompanionPresenter" it becomes "WearBridge CompanionPresenter".
        TAG = TAG + " " + classname;
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onDataChanged(DataEventBuffer dataEvents) {
        syncStorage(dataEvents);
    }

    private void syncStorage(DataEventBuffer dataEvents) {
        // Only items whose URI contains /path_settings_changed are copied, and every key in their
        // DataMap is saved to preferences.
        for (DataEvent event : dataEvents) {
            Uri uri = event.getDataItem().getUri();
            final DataMap response = DataMapItem.fromDataItem(event.getDataItem())
                    .getDataMap();
            String path = uri.toString();
            if (path.contains("/path_settings_changed")) {
                Set<String> keys = response.keySet();
                for (String key : keys) {
                    // keys ending with TIME hold long values, the rest strings
                    if (key.endsWith("TIME")) {
                        // For example, a key LAST_SYNC_TIME is read with getLong and stored as a
                        // long, while LAST_SYNC_TIMES falls through to the string branch.
                        long value = response.getLong(key);
                        Log.w(TAG, "key: " + key + "responseL:" + value);
                        settingsManager.saveInPref(key, value);
                    } else {
                        String value = response.getString(key);
                        Log.w(TAG, "key: " + key + "responseS:" + value);
                        settingsManager.saveInPref(key, value);
                    }
                }
            }
        }
    }
}
