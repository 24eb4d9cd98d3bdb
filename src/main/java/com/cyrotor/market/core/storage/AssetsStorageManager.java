package com.cyrotor.market.core.storage;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;

/**
 * Keeps the download state of each face's assets in storage, one JSON entry per face id.
 */
public class AssetsStorageManager {

    private static final String CACHED_ASSET = "CACHED_ASSET_";

    IStorage storage;
    Gson gson;

    public AssetsStorageManager(IStorage storage, Gson gson) {
        this.storage = storage;
        this.gson = gson;
    }

    /**
     * Null when nothing was recorded for this face.
     */
    public CachedEntity get(int id) {
        return gson.fromJson(storage.get(CACHED_ASSET + id), CachedEntity.class);
    }

    public void put(CachedEntity entity) {
        storage.put(CACHED_ASSET + entity.getId(), gson.toJson(entity));
    }
}
