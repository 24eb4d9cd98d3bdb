/*
 * SpiceManager that runs CacheSpiceRequest jobs and, when one fails, tries the request's own
 * stored copy before reporting failure. Both execute overloads wrap the caller's listener: a
 * success passes straight through, and a failure goes to onCacheRequestFailed, which asks the
 * request for a stored value through getFromStorage. The overloads differ only in caching: one
 * gives RoboSpice the request's cache key and an expiry, and the other sends the request with no
 * cache key. Creating the manager also limits Ln logging to errors.
 */
package com.cyrotor.market.core.remote.spice;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cyrotor.market.core.remote.spice.request.base.CacheSpiceRequest;

import roboguice.util.temp.Ln;

public class FaceSpiceManager extends SpiceManager {

    public FaceSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
        super(spiceServiceClass);
        Ln.getConfig().setLoggingLevel(Log.ERROR);
    }

    /**
     * Caches the result under request.getCacheKey() for cacheExpiryDuration, so requests with
     * equal keys use the same cache entry.
     */
    public <T> void execute(final CacheSpiceRequest<T> request,
                            long cacheExpiryDuration,
                            final RequestListener<T> mainRequestListener) {
        performRequest(request, request.getCacheKey(), cacheExpiryDuration, mainRequestListener);
    }

    public <T> void execute(final CacheSpiceRequest<T> request,
                            final RequestListener<T> mainRequestListener) {

        // No cache key is given, so RoboSpice neither reads nor writes its cache for this call,
        // and getFromStorage is the only fallback.
        super.execute(request, new RequestListener<T>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                onCacheRequestFailed(request, spiceException, mainRequestListener);
            }

            @Override
            public void onRequestSuccess(T t) {
                mainRequestListener.onRequestSuccess(t);
            }
        });
    }

    private <T> void performRequest(final CacheSpiceRequest<T> request,
                                    Object requestCacheKey,
                                    long cacheExpiryDuration,
                                    final RequestListener<T> mainRequestListener) {

        super.execute(request, requestCacheKey, cacheExpiryDuration, new RequestListener<T>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                onCacheRequestFailed(request, spiceException, mainRequestListener);
            }

            @Override
            public void onRequestSuccess(T t) {
                mainRequestListener.onRequestSuccess(t);
            }
        });
    }

    /**
     * A stored value is reported as a plain success, so the listener cannot tell it came from the
     * fallback. Without one, or if getFromStorage throws, the original exception is passed on.
     */
    private <T> void onCacheRequestFailed(final CacheSpiceRequest<T> request,
                                          final SpiceException spiceException,
                                          final RequestListener<T> mainRequestListener) {
        try {
            // getFromStorage is handed this manager; a null result counts as having no stored
            // value.
            T fromStorage = request.getFromStorage(this);

            if (fromStorage != null) {
                mainRequestListener.onRequestSuccess(fromStorage);
            } else {
                mainRequestListener.onRequestFailure(spiceException);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mainRequestListener.onRequestFailure(spiceException);
        }
    }
}
