/*
 * Drives the main screen. Menu choices either switch the fragment branch and log a screen view, or
 * open the store listing. Creation and destruction start and stop the wear bridge, and a few
 * seconds after creation the last known wear connection state is reported to the view.
 */
package com.cyrotor.market.ui.pm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.cyrotor.market.core.companion.WearBridge;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.event.WearConnectionStateEvent;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.utils.DefaultConfigManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

public abstract class MainActivityPresenter extends BasePresentation<MainActivityBillingPresenter.View> {

    public static final String TAG = MainActivityPresenter.class.getSimpleName();
    public static final String GOOGLE_PLAY = "market://details?id=com.cyrotor.market";
    /**
     * Gets its own dependencies from the view's component in onCreate before setup runs, so it is
     * not ready before then.
     */
    DefaultConfigManager defaultConfigManager = new DefaultConfigManager();

    @Inject
    Context context;
    @Inject
    Postman postman;
    @Inject
    WeatherWorker weatherWorker;

    @Inject
    SettingsManager settingsManager;

    @Inject
    @Singleton
    WearBridge wearBridge;

    private Handler handler = new Handler();

    public MainActivityPresenter(MainActivityBillingPresenter.View activity) {
        super(activity);
    }

    /**
     * Any state but RATE_US switches the branch with an empty bundle and logs the state's class
     * name as the screen. RATE_US logs a fixed name and opens the store page instead.
     */
    public void selectItem(State state) {
        if (state != State.RATE_US) {
            Bundle data = new Bundle();
            fragmentCompass.switchBranch(state, data);
            GAInitializer.sendScreen(state.getClazzName());
        } else {
            GAInitializer.sendScreen("Rate us");
            activityRouter.openApp(GOOGLE_PLAY);
        }
    }

    //region ************ BasePresentation overrides ************
    @Override
    public void onCreate() {
        super.onCreate();
        view.getComponent().inject(defaultConfigManager);
        // The view must be an Activity, or this cast throws ClassCastException.
        defaultConfigManager.setup((Activity) view);
        wearBridge.onCreate(TAG);
        fragmentCompass.setOnTransactionListener(this);

        // After 3000 ms, reads the last sticky connection event and passes its flag to the view;
        // if none was posted yet, the view is told nothing.
        handler.postDelayed(() -> {
            WearConnectionStateEvent stickyEvent = EventBus.getDefault().getStickyEvent(WearConnectionStateEvent.class);
            if(stickyEvent != null){
                view.onWearStateChanged(stickyEvent.isConnected());
            }
        },3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wearBridge.onDestroy();
        // A null token removes every pending task, so the delayed wear check cannot reach the view
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }
    //endregion

    public void onBack() {
        fragmentCompass.pop();
    }
}
