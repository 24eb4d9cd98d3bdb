/*
 * Second RoboSpice service for the market API, with the same Retrofit setup as
 * AssetCachingService: OkHttp transport, BASIC logging and a per-request Authorization header
 * taken from the current session. It overrides neither createCacheManager nor getThreadCount, so
 * it keeps the cache manager and worker count inherited from RetrofitGsonSpiceService.
 */
package com.cyrotor.market.core.remote.spice;

import android.content.Context;

import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;
import com.squareup.okhttp.OkHttpClient;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.model.Session;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class FaceSpiceService extends RetrofitGsonSpiceService {

    @Override
    protected RestAdapter.Builder createRestAdapterBuilder() {
        RestAdapter.Builder mBuilder = super.createRestAdapterBuilder();
        // BASIC keeps the Authorization header out of the logs
        mBuilder.setLogLevel(RestAdapter.LogLevel.BASIC);
        mBuilder.setClient(provideOkClient(provideOkHttpClient(getApplicationContext())));
        mBuilder.setRequestInterceptor(facade -> putAuthHeader(facade));
        return mBuilder;
    }

    /**
     * Reads the session on every request. A null session means no Authorization header is added,
     * and a token abc becomes Token abc.
     */
    final void putAuthHeader(RequestInterceptor.RequestFacade request) {
        Session session = ((WFApplication)getApplication()).globalComponent().sessionHolder().get();
        if (session != null) {
            String authToken = "Token " + session.getToken();
            request.addHeader("Authorization", authToken);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        addRetrofitInterface(WatchFaceApi.class);
    }

    @Override
    protected String getServerUrl() {
        return System.getProperty("market.server", "https://api.shop.example");
    }

    /**
     * The context is not used; each call returns a new client with default settings.
     */
    OkHttpClient provideOkHttpClient(Context context) {
        return new OkHttpClient();
    }

    OkClient provideOkClient(OkHttpClient okHttpClient) {
        return new OkClient(okHttpClient);
    }
}
