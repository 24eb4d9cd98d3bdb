// Stand-in for Google Play services' DataApi, carried by the in-process Hub.
package com.google.android.gms.wearable;

import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class DataApi {
    public interface DataListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public static final class DataItemResult implements Result {
        private final DataItem item;

        DataItemResult(DataItem item) {
            this.item = item;
        }

        public DataItem getDataItem() {
            return item;
        }

        @Override
        public Status getStatus() {
            return new Status(0);
        }
    }

    public static final class GetFdForAssetResult implements Result {
        private final Asset asset;

        GetFdForAssetResult(Asset asset) {
            this.asset = asset;
        }

        public InputStream getInputStream() {
            return asset == null ? null : new ByteArrayInputStream(asset.data);
        }

        @Override
        public Status getStatus() {
            return new Status(asset == null ? 4005 : 0);
        }
    }

    /**
     * Nothing is stored: the item only goes as a change event to the other side's listeners.
     */
    public PendingResult<DataItemResult> putDataItem(GoogleApiClient client, PutDataRequest request) {
        int side = Hub.side(client.getContext());
        DataItem item = new DataItem(Uri.parse("wear://" + Hub.NODES[side].getId() + request.getPath()), request.map);
        Hub.send(side, Hub.DATA, new DataEvent(DataEvent.TYPE_CHANGED, item));
        return new PendingResult<>(new DataItemResult(item));
    }

    public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) {
        return new PendingResult<>(new GetFdForAssetResult(asset));
    }

    public PendingResult<Status> addListener(GoogleApiClient client, DataListener listener) {
        Hub.add(Hub.side(client.getContext()), Hub.DATA, listener, client);
        return new PendingResult<>(new Status(0));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, DataListener listener) {
        // The client argument is ignored, so the listener is removed whichever client added it.
        Hub.remove(Hub.DATA, listener, null);
        return new PendingResult<>(new Status(0));
    }
}
