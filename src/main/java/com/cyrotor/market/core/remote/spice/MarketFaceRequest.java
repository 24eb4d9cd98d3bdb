/*
 * Base for Retrofit-backed RoboSpice requests that call WatchFaceApi, with the result type passed
 * in by each subclass through the constructor.
 */
package com.cyrotor.market.core.remote.spice;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;
import com.cyrotor.market.core.remote.api.WatchFaceApi;

public abstract class MarketFaceRequest<T> extends RetrofitSpiceRequest<T, WatchFaceApi> {

    /**
     * 1000 × 60 × 30 = 1,800,000 ms, which is thirty minutes; DELTA_BUCKET is 60,000 ms, one
     * minute.
     */
    protected static final long DELTA = 1000 * 60 * 30;
    public static final long DELTA_BUCKET = 1000 * 60;

    public MarketFaceRequest(Class<T> clazz) {
        super(clazz, WatchFaceApi.class);
    }
}
