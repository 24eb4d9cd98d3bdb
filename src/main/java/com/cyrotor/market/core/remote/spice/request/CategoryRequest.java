/*
 * Fetches the category list from the service under one fixed cache key.
 */
package com.cyrotor.market.core.remote.spice.request;

import com.octo.android.robospice.SpiceManager;
import com.cyrotor.market.core.remote.spice.request.base.CacheSpiceRequest;
import com.cyrotor.market.model.Category;

import java.util.ArrayList;

public class CategoryRequest extends CacheSpiceRequest<ArrayList<Category>> {

    public CategoryRequest() {
        // ArrayList.class cannot be typed as ArrayList<Category> directly, so it is cast through
        // Class<?>.
        super((Class<ArrayList<Category>>) (Class<?>) ArrayList.class);
    }

    @Override
    public ArrayList<Category> loadDataFromNetwork() throws Exception {
        return getService().getCategories();
    }

    @Override
    public ArrayList<Category> getFromStorage(SpiceManager spiceManager) {
        // Nothing is read from storage; this returns null in every case.
        return null;
    }

    @Override
    public String getCacheKey() {
        // The simple class name is the key, so every instance of this request shares it.
        return getClass().getSimpleName();
    }
}
