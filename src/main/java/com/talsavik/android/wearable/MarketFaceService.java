/*
 * Runs a watch face service. onCreate builds the injection components and fills settingsManager,
 * then starts two handler facades, the active-face controller and the tab screen controller.
 * Lifecycle, peer, data, time and wearable-API callbacks are passed on to these collaborators in a
 * fixed order. Drawing, taps, layout and watch-mode changes go to the tab screen controller and
 * the current IWatchFace. The current face starts as a VoidFace and is swapped by showFace or
 * updateFace. The last WindowInsets from onLayout are kept, so a newly chosen face can be laid out
 * right away.
 */
package com.talsavik.android.wearable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.wearable.watchface.WatchFaceService;
import android.util.Log;
import android.view.WindowInsets;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.talsavik.android.wearable.core.AbsFaceService;
import com.talsavik.android.wearable.core.ActiveFaceController;
import com.talsavik.android.wearable.core.FaceFactory;
import com.talsavik.android.wearable.modules.FaceHandlerFacade;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.modules.handler.AssetsResourceHandler;
import com.talsavik.android.wearable.modules.handler.BatteryHandler;
import com.talsavik.android.wearable.modules.handler.BatteryPhoneHandler;
import com.talsavik.android.wearable.modules.handler.CompassHandler;
import com.talsavik.android.wearable.modules.handler.LocationHandler;
import com.talsavik.android.wearable.modules.handler.SynsStorageHandler;
import com.talsavik.android.wearable.modules.handler.VibrationHandler;
import com.talsavik.android.wearable.modules.handler.WeatherHandler;
import com.talsavik.android.wearable.screens.TabScreenController;
import com.talsavik.android.wearable.screens.modules.IScreenHandler;
import com.talsavik.android.wearable.screens.modules.ScreenHandlerFacade;
import com.talsavik.android.wearable.screens.modules.handler.WeatherScreenHandler;
import com.talsavik.android.wearable.util.Hover;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.talsavik.android.wearable.watchfaces.VoidFace;
import com.cyrotor.market.dagger.StorageModule;
import com.cyrotor.market.dagger.component.DaggerGlobalComponent;
import com.cyrotor.market.dagger.component.GlobalComponent;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.storage.SettingsManager;
import com.ustwo.clockwise.WatchFaceTime;
import com.ustwo.clockwise.WatchMode;
import com.ustwo.clockwise.WatchShape;

import javax.inject.Inject;

public class MarketFaceService extends  AbsFaceService {
    public static final String TAG = MarketFaceService.class.getSimpleName();
    private Hover hover;

    private FaceHandlerFacade moduleFacade = new FaceHandlerFacade();
    private ScreenHandlerFacade moduleScreens = new ScreenHandlerFacade();

    private ActiveFaceController faceController = new ActiveFaceController();
    private TabScreenController tabScreenController = new TabScreenController(this);


    /**
     * Static and shared by every instance. It is null until some instance's onCreate has run.
     */
    private static String storageDir;
    public static String getStorageDir() {
        return storageDir;
    }

    @Inject protected SettingsManager settingsManager;
    /**
     * Gives onDraw, onLayout and onWatchModeChanged a face to call before showFace or updateFace
     * picks one.
     */
    private IWatchFace watchFace = new VoidFace(this);
    MarketFaceComponent component;

    /**
     * Stays null until the first onLayout. showFace and updateFace lay out a new face only once
     * this is set.
     */
    private WindowInsets windowInsets;

    @Override
    public void onCreate() {
        super.onCreate();
        storageDir = getFilesDir().getPath();
        Log.i(TAG, "onCreate s");
        GlobalComponent globalComponent =
                DaggerGlobalComponent.builder()
                        .storageModule(new StorageModule(getBaseContext()))
                        .build();

        component =
                DaggerMarketFaceComponent.builder().globalComponent(globalComponent).build();

        // Must run before setSettingsManager below; otherwise the tab controller would receive a
        // null settingsManager.
        component.inject(this);

        moduleFacade.addAll(getHandlers());
        moduleFacade.onCreate(this);

        moduleScreens.addAll(getHandlersScreens());
        moduleScreens.onCreate(this);

        faceController.onCreate(this);

        Log.i(TAG, "onCreate f");

        // The tab controller gets its screen facade and settings manager before its own onCreate.
        tabScreenController.setModuleScreens(moduleScreens);
        tabScreenController.setSettingsManager(settingsManager);
        tabScreenController.onCreate();
    }

    @Override
    public void onPeerConnected(Node node) {
        super.onPeerConnected(node);
        moduleFacade.onPeerConnected(node);
        moduleScreens.onPeerConnected(node);
        faceController.onPeerConnected(node);
    }

    @Override
    public void onPeerDisconnected(Node node) {
        super.onPeerDisconnected(node);
        moduleFacade.onPeerDisconnected(node);
        moduleScreens.onPeerDisconnected(node);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        moduleFacade.onDestroy(this);
        moduleScreens.onDestroy(this);
    }

    @Override
    protected long getInteractiveModeUpdateRate() {
        // 33 ms between interactive frames, so 1000 / 33 gives about 30 updates per second.
        return 33;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        moduleFacade.onDataChanged(dataEvents);
        moduleScreens.onDataChanged(dataEvents);
        faceController.onDataChanged(dataEvents);
        tabScreenController.onDataChanged(dataEvents);
    }

    public void showFace(String id) {
        // The Face carries only the purchase id. The new face always replaces the current one,
        // unlike in updateFace.
        Face face = new Face();
        face.setPurchaseId(id);
        watchFace = FaceFactory.getFace(face, this);

        if (windowInsets != null) watchFace.onLayout(windowInsets);

        moduleFacade.onFaceUpdated(watchFace);
    }

    public void updateFace() {
        // The actual face may be null; the factory is still asked for a face in that case.
        Face actualFace = settingsManager.getActualFace().get();
        IWatchFace face = FaceFactory.getFace(actualFace, this);
        if(actualFace != null) {
            // Example: if the current face has id 7 and is resource-backed, and the stored face
            // also has id 7, the current face is kept and the factory's result is discarded.
            if (watchFace.getFaceId() != actualFace.getId() || !watchFace.isResource()) {
                watchFace = face;
                if (windowInsets != null) watchFace.onLayout(windowInsets);
            }
        } else {
            // With no stored face, whatever the factory returns for null always becomes the
            // current face.
            watchFace = face;
            if (windowInsets != null) watchFace.onLayout(windowInsets);
        }
        // Handlers are notified even when the current face was kept.
        moduleFacade.onFaceUpdated(watchFace);
    }

    @Override
    protected void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
        moduleFacade.onTimeChanged(oldTime, newTime);
        faceController.onTimeChanged(oldTime, newTime);
        moduleScreens.onTimeChanged(oldTime, newTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception from either drawing branch is logged instead of leaving onDraw.
        try {
            if (tabScreenController.isScreen()) {
                canvas.drawColor(Color.BLACK);
                tabScreenController.onDraw(canvas);
            } else {
                canvas.drawColor(Color.BLACK);
                watchFace.onDraw(canvas);
            }
        }catch (Exception e){
            Log.e(TAG, e.toString(), e);
        }
    }

    @Override
    public void onTapCommand(@WatchFaceService.TapType int tapType, int x, int y, long eventTime) {
        // The tab controller sees the tap before the superclass handles it.
        tabScreenController.onTapCommand(tapType, x, y, eventTime);
        super.onTapCommand(tapType, x, y, eventTime);
    }

    @Override
    protected void onLayout(WatchShape watchShape, Rect screenBounds, WindowInsets windowInsets) {
        // Stored so faces chosen later by showFace or updateFace can be laid out with the same
        // insets.
        this.windowInsets = windowInsets;
        tabScreenController.onLayout(windowInsets);
        watchFace.onLayout(windowInsets);

        byte[] bytes = new byte[1];
        // A one-byte payload, 1 for a round screen and 0 otherwise, is sent on every layout under
        // KEY_IS_ROUND.
        bytes[0] = (byte) (windowInsets.isRound() ? 1 : 0);
        putMessage("KEY_IS_ROUND", bytes, null);
    }

    public IWatchFace getActiveWatchFace(){
        return watchFace;
    }

    @Override
    protected void onWatchModeChanged(WatchMode watchMode) {
        tabScreenController.onWatchModeChanged(watchMode);
        watchFace.onWatchModeChanged(watchMode);
    }

    public SettingsManager getSettingsManager(){
        return  settingsManager;
    }

    @Override
    protected Api[] getAdditionalApis() {
        // Adds the location API to the Google API client the superclass connects.
        return new Api[] { LocationServices.API };
    }

    @Override
    public void onWearableAPIConnected(GoogleApiClient googleApiClient) {
        super.onWearableAPIConnected(googleApiClient);
        moduleFacade.onWearableAPIConnected(googleApiClient);
        moduleScreens.onWearableAPIConnected(googleApiClient);
    }

    public void sendSettings(String key) {
        // Sends the value together with its timestamp, stored under key + "TIME". For example, key
        // "units" sends the entries "units" and "unitsTIME" on /path_settings_changed.
        String value = settingsManager.get(key);
        long time = settingsManager.getLong(key + "TIME");
        DataMap dataMapRequest = new DataMap();
        dataMapRequest.putString(key, value);
        dataMapRequest.putLong(key + "TIME", time);

        mWearableAPIHelper.putDataMap("/path_settings_changed", dataMapRequest, null);
        Log.i(TAG, "sendSettings: " + key + " " + value);
    }

    /**
     * Fresh handler instances on each call. onCreate calls it once and registers them in this
     * array order.
     */
    private IFaceHandler[] getHandlers() {
        return new IFaceHandler[] {
                new SynsStorageHandler(), new CompassHandler(),
                new BatteryHandler(), new WeatherHandler(),
                new VibrationHandler(),
                new AssetsResourceHandler(),
                new BatteryPhoneHandler(), new LocationHandler()
        };
    }

    private IScreenHandler[] getHandlersScreens(){
        return new IScreenHandler[]{
                 new WeatherScreenHandler()
        };
    }

}
