/*
 * Builds Retrofit RestAdapters for the time-zone, weather and watch-face APIs from one shared
 * recipe. It also supplies the two spice managers, the asset storage manager, and the
 * AssetCachingDelegate that ties storage to the asset spice manager. Each adapter gets its own
 * OkHttpClient instance and uses the injected Gson for conversion. Only the watch-face adapter
 * adds an Authorization header, and it reads SessionHolder on every request, so a login or logout
 * applies without rebuilding the API. The three APIs and the asset spice manager are
 * activity-scoped; the storage manager, face spice manager and delegate are built new for each
 * injection.
 */
package com.cyrotor.market.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.cyrotor.market.BuildConfig;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.remote.api.TimeZoneApi;
import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.core.remote.api.WeatherApi;
import com.cyrotor.market.core.remote.spice.AssetCachingService;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.FaceSpiceManager;
import com.cyrotor.market.core.remote.spice.FaceSpiceService;
import com.cyrotor.market.core.remote.spice.asset.AssetCachingDelegate;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.dagger.component.ActivityScope;
import com.cyrotor.market.model.Session;
import com.cyrotor.market.storage.SessionHolder;

import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * REST APIs, spice managers and asset storage. The system property market.server, when set,
 * replaces every host.
 */
@dagger.Module
public class ApiModule {

    static final String WEATHER_HOST = "https://query.yahooapis.com/v1/public";
    static final String TIME_ZONE_HOST = "https://maps.googleapis.com/maps";

    public ApiModule() {
    }

    /**
     * When -Dmarket.server=X is set, host(anything) returns X, so all three APIs use one base URL;
     * when it is unset, each keeps its own default.
     */
    static String host(String defaultHost) {
        return System.getProperty("market.server", defaultHost);
    }

    /**
     * Returns an unbuilt Builder so a caller can add settings before build(), as the watch-face
     * API does with its interceptor.
     */
    static RestAdapter.Builder restAdapter(String endpoint, Gson gson) {
        return new RestAdapter.Builder()
                .setEndpoint(host(endpoint))
                .setClient(new OkClient(new OkHttpClient()))
                .setConverter(new GsonConverter(gson));
    }

    @Provides
    AssetsStorageManager provideAssetsStorageManager(IStorage iStorage, Gson gson) {
        return new AssetsStorageManager(iStorage, gson);
    }

    @Provides
    @ActivityScope
    TimeZoneApi provideTimeZoneApi(Gson gson) {
        return restAdapter(TIME_ZONE_HOST, gson).build().create(TimeZoneApi.class);
    }

    @Provides
    @ActivityScope
    WatchFaceApi provideWatchFaceApi(WFApplication application, SessionHolder sessionHolder, Gson gson) {
        return restAdapter(BuildConfig.WatchfaceAPI, gson)
                .setRequestInterceptor(request -> {
                    // same header as FaceSpiceService.putAuthHeader; none without a session
                    Session session = sessionHolder.get();
                    if (session != null) {
                        // The token is read per request: a session whose token is abc produces the
                        // header value "Token abc".
                        request.addHeader("Authorization", "Token " + session.getToken());
                    }
                })
                .build().create(WatchFaceApi.class);
    }

    @Provides
    @ActivityScope
    WeatherApi provideWeatherApi(Gson gson) {
        return restAdapter(WEATHER_HOST, gson).build().create(WeatherApi.class);
    }

    @Provides
    FaceSpiceManager provideSpiceManager() {
        // Unscoped, so each injection gets a separate manager bound to FaceSpiceService.
        return new FaceSpiceManager(FaceSpiceService.class);
    }

    @Provides
    @ActivityScope
    AssetCachingSpiceManager provideAssetCachingSpiceManager() {
        // Activity-scoped, so the delegate and every other injection within one component share a
        // single manager.
        return new AssetCachingSpiceManager(AssetCachingService.class);
    }

    @Provides
    AssetCachingDelegate provideAssetCachingDelegate(Context context, AssetsStorageManager assetsStorageManager,
                                                     AssetCachingSpiceManager assetCachingSpiceManager) {
        // Receives the scoped spice manager, so its downloads run on the same manager the rest of
        // the component uses.
        return new AssetCachingDelegate(context, assetsStorageManager, assetCachingSpiceManager);
    }
}
