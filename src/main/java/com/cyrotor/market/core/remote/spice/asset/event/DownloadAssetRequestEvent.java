/*
 * Asks for one cached entity's asset to be downloaded; the event holds only that entity and hands
 * it back as given.
 */
package com.cyrotor.market.core.remote.spice.asset.event;

import com.cyrotor.market.core.remote.spice.asset.CachedEntity;

public class DownloadAssetRequestEvent {

    private CachedEntity entity;

    public DownloadAssetRequestEvent(CachedEntity entity) {
        this.entity = entity;
    }

    public CachedEntity getEntity() {
        return entity;
    }
}
