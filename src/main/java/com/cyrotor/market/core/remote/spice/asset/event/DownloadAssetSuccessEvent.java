/*
 * Reports that the asset for one cached entity downloaded; the event holds just that entity, as
 * given at construction.
 */
package com.cyrotor.market.core.remote.spice.asset.event;

import com.cyrotor.market.core.remote.spice.asset.CachedEntity;

public class DownloadAssetSuccessEvent {

    private CachedEntity entity;

    public DownloadAssetSuccessEvent(CachedEntity entity) {
        this.entity = entity;
    }

    public CachedEntity getEntity() {
        return entity;
    }
}
