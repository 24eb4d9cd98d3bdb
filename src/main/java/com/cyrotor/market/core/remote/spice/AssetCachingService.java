/*
 * Background RoboSpice service that runs Retrofit calls against the market API over an OkHttp
 * client, caching results only as files of streamed data. createRestAdapterBuilder wires in the
 * client and an interceptor that adds the current session's token to each outgoing request.
 * getThreadCount limits the service to one worker, so queued requests run one after another.
 */
package com.cyrotor.market.core.remote.spice;

import android.app.Application;
import android.content.Context;

import com.octo.android.robospice.persistence.CacheManager;
import com.octo.android.robospice.persistence.binary.InFileBigInputStreamObjectPersister;
import com.octo.android.robospice.persistence.exception.CacheCreationException;
import com.octo.android.robospice.retrofit.RetrofitGsonSpiceService;
import com.squareup.okhttp.OkHttpClient;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.model.Session;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

public class AssetCachingService extends RetrofitGsonSpiceService {

    @Override
    public CacheManager createCacheManager(Application application) throws CacheCreationException {
        final CacheManager cacheManager = new CacheManager();
        final InFileBigInputStreamObjectPersister streamObjectPersister = new InFileBigInputStreamObjectPersister(application);
        cacheManager.addPersister(streamObjectPersister);
        return cacheManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        addRetrofitInterface(WatchFaceApi.class);
    }

    @Override
    public int getThreadCount() {
        return 1;
    }

    @Override
    protected String getServerUrl() {
        // The JVM system property market.server overrides the default base URL when it is set.
        return System.getProperty("market.server", "https://api.shop.example");
    }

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
     * Runs for each request, so a session set or cleared later takes effect on the next call. With
     * no session the request goes out without an Authorization header, and a token abc gives the
     * header value Token abc.
     */
    final void putAuthHeader(RequestInterceptor.RequestFacade request) {
        Session session = ((WFApplication)getApplication()).globalComponent().sessionHolder().get();
        if (session != null) {
            String authToken = "Token " + session.getToken();
            request.addHeader("Authorization", authToken);
        }
    }

    OkHttpClient provideOkHttpClient(Context context) {
        return new OkHttpClient();
    }

    OkClient provideOkClient(OkHttpClient okHttpClient) {
        return new OkClient(okHttpClient);
    }
}
