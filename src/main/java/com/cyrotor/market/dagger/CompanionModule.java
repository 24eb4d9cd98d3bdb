/*
 * Wires the phone-side watch components. A WearBridge is built from a weather worker, a location
 * handler, a fit handler, a Postman and asset storage, and the Postman sends through a
 * WearableAPIHelper. The helper, the fit handler and the bridge are activity-scoped, so within one
 * component the bridge and every Postman share one helper and its GoogleApiClient. The weather
 * worker, location handler and Postman are built new for each injection.
 */
package com.cyrotor.market.dagger;

import android.content.Context;

import com.cyrotor.market.core.companion.WearBridge;
import com.cyrotor.market.core.companion.WearableAPIHelper;
import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.core.companion.woker.Postman;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.api.WeatherApi;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.dagger.component.ActivityScope;
import com.cyrotor.market.storage.SettingsManager;

import dagger.Provides;

/**
 * The phone side of the watch link. The Context given here (activity or service) is used only
 * for the wearable API helper; the other providers get the application context.
 */
@dagger.Module
public class CompanionModule {

    Context context;

    public CompanionModule(Context context) {
        this.context = context;
    }

    @Provides
    WeatherWorker provideWeatherHandler(SettingsManager settingsManager, WeatherApi weatherApi) {
        return new WeatherWorker(settingsManager, weatherApi);
    }

    @Provides
    MobileLocationHandler provideMobileLocationHandler(Context context, SettingsManager settingsManager) {
        return new MobileLocationHandler(context, settingsManager);
    }

    @Provides
    @ActivityScope
    FitHandler provideFitHandler(SettingsManager settingsManager) {
        // Obtained through getInstance rather than a constructor. If that returns a shared object,
        // each provision overwrites its settings manager, so it ends up holding the
        // SettingsManager of the last component that provided it.
        FitHandler fitHandler = FitHandler.getInstance();
        fitHandler.setSettingsManager(settingsManager);
        return fitHandler;
    }

    @Provides
    @ActivityScope
    WearableAPIHelper provideWearableAPIHelper() {
        // Constructing the helper starts its client connecting, so the first injection in a
        // component that needs a helper, such as a Postman or WearBridge, triggers the connect.
        return new WearableAPIHelper(context);
    }

    @Provides
    Postman providePostman(SettingsManager settingsManager, WearableAPIHelper wearableAPIHelper) {
        // The Postman is unscoped, but it receives the scoped helper, so every Postman in a
        // component sends over the same client.
        return new Postman(settingsManager, wearableAPIHelper);
    }

    @Provides
    @ActivityScope
    WearBridge provideWearBridge(WeatherWorker weatherWorker, SettingsManager settingsManager, Postman postman,
                                 Context context, AssetsStorageManager assetsStorageManager,
                                 MobileLocationHandler mobileLocationHandler, FitHandler fitHandler) {
        return new WearBridge(weatherWorker, settingsManager, postman, context, assetsStorageManager,
                mobileLocationHandler, fitHandler);
    }
}
