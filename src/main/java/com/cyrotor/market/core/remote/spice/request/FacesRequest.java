/*
 * Fetches faces from the service, for one category when one is given and for all otherwise, cached
 * under a key that includes the category's name.
 */
package com.cyrotor.market.core.remote.spice.request;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.CacheLoadingException;
import com.cyrotor.market.core.remote.spice.request.base.CacheSpiceRequest;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.model.Face;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class FacesRequest extends CacheSpiceRequest<ArrayList<Face>> {

    /**
     * Null when built with the no-argument constructor; both the service call and the cache key
     * turn on it.
     */
    Category category;

    public FacesRequest() {
        super((Class<ArrayList<Face>>) (Class<?>) ArrayList.class);
    }

    public FacesRequest(Category category) {
        super((Class<ArrayList<Face>>) (Class<?>) ArrayList.class);
        this.category = category;
    }

    @Override
    public ArrayList<Face> loadDataFromNetwork() throws Exception {
        ArrayList<Face> faces;
        // The service call takes the category's id, while the cache key below takes its name.
        if (category != null)
            faces = getService().getFaces(category.getId());
        else
            faces = getService().getFaces();
        return faces;
    }

    @Override
    public ArrayList<Face> getFromStorage(SpiceManager spiceManager) throws CacheLoadingException, ExecutionException, InterruptedException {
        // No stored copy is read; this returns null in every case.
        return null;
    }

    @Override
    public String getCacheKey() {
        // One key per category, as UserFacesFragmentPM builds it; the request without one has its
        // own.
        return getClass().getSimpleName() + (category != null ? category.getName() : "");
    }
}
