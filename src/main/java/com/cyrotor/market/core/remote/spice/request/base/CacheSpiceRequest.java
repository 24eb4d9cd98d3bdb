/*
 * Base for requests that name their own cache key and offer a way to read a stored result through
 * a SpiceManager.
 */
package com.cyrotor.market.core.remote.spice.request.base;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.CacheLoadingException;
import com.cyrotor.market.core.remote.spice.MarketFaceRequest;

import java.util.concurrent.ExecutionException;

abstract public class CacheSpiceRequest<T> extends MarketFaceRequest<T> {


    public CacheSpiceRequest(Class<T> clazz) {
        super(clazz);
    }

    abstract public String getCacheKey();

    /**
     * CategoryRequest and FacesRequest both return null from this.
     */
    abstract public T getFromStorage(SpiceManager spiceManager) throws CacheLoadingException, ExecutionException, InterruptedException;
}
