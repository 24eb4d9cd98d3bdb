/*
 * Immutable snapshot posted on the EventBus. The progress number is copied when the event is
 * built, but the entity is a shared reference whose own progress may move on afterwards.
 */
package com.cyrotor.market.core.remote.spice.asset.event;

import com.cyrotor.market.core.remote.spice.asset.CachedEntity;

/**
 * Carries the entity being downloaded and its progress in percent.
 */
public class DownloadAssetProgressEvent {

    private CachedEntity entity;
    private int progress;

    public DownloadAssetProgressEvent(CachedEntity entity, int progress) {
        this.entity = entity;
        this.progress = progress;
    }

    public CachedEntity getEntity() {
        return entity;
    }

    public int getProgress() {
        return progress;
    }
}
