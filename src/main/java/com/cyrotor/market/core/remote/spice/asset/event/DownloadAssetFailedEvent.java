/*
 * Carries a failed asset download to its listeners: the exception from the request and the cached
 * entity it was for, with the entity's id read through on demand.
 */
package com.cyrotor.market.core.remote.spice.asset.event;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;

public class DownloadAssetFailedEvent {

    private SpiceException spiceException;
    private CachedEntity entity;

    public DownloadAssetFailedEvent(SpiceException spiceException, CachedEntity entity) {
        this.spiceException = spiceException;
        this.entity = entity;
    }

    /**
     * Reads the id from the entity, so the entity must not be null here.
     */
    public int getId() {
        return entity.getId();
    }

    public CachedEntity getEntity() {
        return entity;
    }

    public SpiceException getSpiceException() {
        return spiceException;
    }
}
