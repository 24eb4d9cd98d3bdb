/*
 * Receives face resource files and preview images pushed from the phone over the Wearable Data API
 * and writes them under the service's storage directory. It also asks the phone for resources when
 * a face reports one missing. onCreate registers with the default EventBus and connects its own
 * GoogleApiClient, which onDataChanged needs to open asset descriptors; onDestroy disconnects and
 * unregisters. A ResourceNotFoundEvent sends a RESOURCE_NOT_FOUND message carrying the active face
 * id, at most once per 30 seconds. For each "/file" data item, every listed path that resolves
 * inside the storage directory is copied to disk, and then the face is refreshed.
 */
package com.talsavik.android.wearable.modules.handler;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.core.event.ResourceNotFoundEvent;
import com.talsavik.android.wearable.modules.IFaceHandler;
import com.talsavik.android.wearable.watchfaces.IWatchFace;
import com.ustwo.clockwise.WatchFaceTime;

import de.greenrobot.event.EventBus;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;

public class AssetsResourceHandler extends IFaceHandler {

    private String TAG = AssetsResourceHandler.class.getSimpleName();
    private GoogleApiClient mGoogleApiClient;
    private MarketFaceService service;
    /**
     * Epoch milliseconds of the last RESOURCE_NOT_FOUND request; starting at 0 lets the first
     * event through at once.
     */
    private double mLastRequested = 0;
    private static final double UPDATE_INTERVAL = 30000; // 30 seconds

    public AssetsResourceHandler() {

    }

    @Override
    public void onCreate(MarketFaceService service) {
        this.service = service;
        // The guard keeps a repeated onCreate from registering the same object twice, which
        // EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mGoogleApiClient = new GoogleApiClient.Builder(service)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle hint) {
                        Log.i(TAG, "Wearable API connected");
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        Log.i(TAG, "Wearable API connection suspended. Cause: " + cause);
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult result) {
                        Log.i(TAG, "Wearable API connection failed: Has resolution? " + result.hasResolution());
                    }
                })
                .addApi(Wearable.API)
                .build();
        // connect() returns at once, and the connection state is only reported to the logging
        // callbacks above.
        mGoogleApiClient.connect();
    }

    @Override
    public void onDestroy(MarketFaceService service) {
        mGoogleApiClient.disconnect();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {

    }

    public void onEvent(final ResourceNotFoundEvent event) {

        // Example: a request goes out at t=0 s, an event at t=10 s is dropped, and the first event
        // after t=30 s sends again.
        if (System.currentTimeMillis() - mLastRequested > UPDATE_INTERVAL) {
            mLastRequested = System.currentTimeMillis();
            IWatchFace activeWatchFace = service.getActiveWatchFace();
            // The face id is turned into its decimal string and sent as that string's bytes in the
            // platform default charset.
            byte[] faceid = ("" + activeWatchFace.getFaceId()).getBytes();
            service.putMessage("RESOURCE_NOT_FOUND", faceid, null);
            Log.i(TAG, "RESOURCE_NOT_FOUND " + activeWatchFace);
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            // The whole data item URI is matched by substring, so one item can match both branches
            // below.
            String key = event.getDataItem().getUri().toString();
            Log.i(TAG, "onDataChanged Key: " + key);
            if (key.contains("/file")) {
                // the face id is embedded in the uri between "begin" and "end"
                String faceid = substringBetween(key, "begin", "end");
                DataMapItem dataMapItem = DataMapItem.fromDataItem(event.getDataItem());
                // The data map entry keyed by the face id holds a JSON array of relative paths.
                // Gson parses it into a raw HashSet, so duplicate paths collapse and each element
                // is cast to String below.
                HashSet resourcess = new Gson().fromJson(dataMapItem.getDataMap().getString(faceid), HashSet.class);
                for (Object path : resourcess) {
                    // A path whose canonical form leaves the storage directory, such as "../x", is
                    // skipped before its asset is fetched.
                    if (!isInsideDir(MarketFaceService.getStorageDir(), (String) path)) {
                        Log.i(TAG, "onDataChanged Skip file outside storage dir: " + path);
                        continue;
                    }
                    Asset sourceAsset = dataMapItem.getDataMap().getAsset((String) path);
                    // await() blocks the calling thread until the asset descriptor is ready, so
                    // the assets of one item are fetched one after another.
                    InputStream assetInputStream = Wearable.DataApi.getFdForAsset(mGoogleApiClient, sourceAsset).await().getInputStream();

                    // Writes to storageDir/path; copyInputStreamToFile creates any missing parent
                    // folders first.
                    copyInputStreamToFile(assetInputStream, MarketFaceService.getStorageDir() + File.separator + path);
                    Log.i(TAG, "onDataChanged Save file: " + MarketFaceService.getStorageDir() + File.separator + path);
                }

                // Runs once per "/file" item, after all of its files are written.
                service.updateFace();
            }
            // Each preview push overwrites the single file preview.png and then switches the
            // display to the face named W_PEVIEW_FACE.
            if (key.contains("/KEY_PUSH_PREVIEW")) {
                DataMapItem dataMapItem = DataMapItem.fromDataItem(event.getDataItem());
                Asset sourceAsset = dataMapItem.getDataMap().getAsset("/KEY_PUSH_PREVIEW");
                InputStream assetInputStream = Wearable.DataApi.getFdForAsset(mGoogleApiClient, sourceAsset).await().getInputStream();

                copyInputStreamToFile(assetInputStream, MarketFaceService.getStorageDir() + File.separator + "preview.png");
                service.showFace("W_PEVIEW_FACE");

            }
        }

    }

    /**
     * Resolves both base and base+path with getCanonicalPath, which removes "." and "..", then
     * checks that the target starts with the base plus a trailing separator. Example: base
     * "/data/s" with path "../s2/a" gives "/data/s2/a", which does not start with "/data/s/", so
     * it is rejected; the trailing separator is what stops the sibling "/data/s2" from matching. A
     * null path or an IOException gives false.
     */
    private static boolean isInsideDir(String base, String path) {
        if (path == null) {
            return false;
        }
        try {
            String basePath = new File(base + File.separator).getCanonicalPath();
            String targetPath = new File(base + File.separator + path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the text between the first occurrence of open and the next close after it. It
     * returns null when any argument is null or either marker is absent. Example:
     * "/filebegin42end" gives "42".
     */
    private static String substringBetween(final String str, final String open, final String close) {
        if (str == null || open == null || close == null) {
            return null;
        }
        final int start = str.indexOf(open);
        if (start != -1) {
            final int end = str.indexOf(close, start + open.length());
            if (end != -1) {
                return str.substring(start + open.length(), end);
            }
        }
        return null;
    }

    private void copyInputStreamToFile(InputStream in, String name) {
        // Creates every missing parent folder, taking the parent as the text before the last "/"
        // in name.
        new File(name.substring(0, name.lastIndexOf("/"))).mkdirs();
        File file = new File(name);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            Log.i(TAG, e.toString());
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(in);
        }
    }

}
