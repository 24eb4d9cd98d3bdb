package com.cyrotor.market.core.remote.spice.asset.event;

import com.cyrotor.market.core.remote.spice.asset.CachedEntity;

/**
 * Carries the cached entity whose asset download is requested.
 */
public class DownloadAssetRequestEvent {

    private CachedEntity video;

    public DownloadAssetRequestEvent(CachedEntity video) {
        this.video = video;
    }

    public CachedEntity getCachedVideo() {
        return video;
    }
}
