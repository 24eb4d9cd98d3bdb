/*
 * Handles a DownloadAssetRequestEvent by resetting the entity's progress and failed flag and
 * saving it through AssetsStorageManager. It then runs an AssetBinaryRequest into the entity's
 * cache file on the AssetCachingSpiceManager. Each request gets its own AssetListener, which holds
 * the same entity object and changes it in place as progress, failure or success arrive. The
 * listener saves the entity again on failure and on success and posts the matching event for each.
 * Progress updates change the entity only in memory, so storage sees a new percentage only when a
 * final callback saves it.
 */
package com.cyrotor.market.core.remote.spice.asset;

import android.content.Context;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgress;
import com.octo.android.robospice.request.listener.RequestProgressListener;
import com.octo.android.robospice.request.listener.RequestStatus;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetFailedEvent;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetProgressEvent;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetRequestEvent;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetSuccessEvent;
import com.cyrotor.market.core.remote.spice.request.AssetBinaryRequest;
import com.cyrotor.market.core.storage.AssetsStorageManager;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

/**
 * Downloads a face's assets to CachedEntity.getFilePath on request, records the entity's state and
 * reports progress, success or failure on the EventBus.
 */
public class AssetCachingDelegate {

    /**
     * Used only to resolve each entity's cache file path.
     */
    Context context;
    AssetsStorageManager assetsStorageManager;
    AssetCachingSpiceManager spiceManager;

    public AssetCachingDelegate(Context context, AssetsStorageManager assetsStorageManager,
            AssetCachingSpiceManager spiceManager) {
        this.context = context;
        this.assetsStorageManager = assetsStorageManager;
        this.spiceManager = spiceManager;
    }

    /**
     * Saving before the request starts means storage shows progress 0 and not failed while the
     * download runs, instead of a leftover failure from an earlier attempt.
     */
    public void onEvent(DownloadAssetRequestEvent event) {
        CachedEntity entity = event.getEntity();
        entity.setProgress(0);
        entity.setIsFailed(false);
        assetsStorageManager.put(entity);
        // This is the file the request writes its body to, so repeated downloads of one entity
        // target the same path.
        File cacheFile = new File(CachedEntity.getFilePath(context, entity));
        // The listener gets the very entity instance saved above, so its later changes act on the
        // object the request event carried.
        spiceManager.execute(new AssetBinaryRequest(cacheFile, entity.getId(), entity.getToken()),
                new AssetListener(entity));
    }

    /**
     * RoboSpice calls it on the main thread, in the order the request reported.
     */
    class AssetListener implements RequestListener<InputStream>, RequestProgressListener {
        /**
         * The same object the event carried, shared with any other holder of it; callbacks change
         * it in place.
         */
        private CachedEntity entity;

        AssetListener(CachedEntity entity) {
            this.entity = entity;
        }

        @Override
        public void onRequestProgressUpdate(RequestProgress progress) {
            // Only network-loading updates count; updates with any other status leave the progress
            // alone. The fraction is scaled and truncated: 0.456 becomes (int) 45.6 = 45.
            if (progress.getStatus() == RequestStatus.LOADING_FROM_NETWORK) {
                entity.setProgress((int) (progress.getProgress() * 100));
                // Posted but not saved; storage keeps the last saved value until success or
                // failure.
                EventBus.getDefault().post(new DownloadAssetProgressEvent(entity, entity.getProgress()));
            }
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            // Progress keeps its last value, so a failed entity stores its partial percentage next
            // to the failed flag.
            entity.setIsFailed(true);
            assetsStorageManager.put(entity);
            EventBus.getDefault().post(new DownloadAssetFailedEvent(spiceException, entity));
        }

        @Override
        public void onRequestSuccess(InputStream inputStream) {
            // The stream is not read here. Closing it releases the handle while the downloaded
            // data stays in the cache file.
            IOUtils.closeQuietly(inputStream);
            // Forced to 100 even if the last network update reported less, so storage records a
            // finished download.
            entity.setProgress(100);
            assetsStorageManager.put(entity);
            EventBus.getDefault().post(new DownloadAssetSuccessEvent(entity));
        }
    }
}
