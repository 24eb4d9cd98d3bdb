/*
 * Downloads one asset by id and token as a binary request, passing the cache file up to
 * BigBinaryRequest.
 */
package com.cyrotor.market.core.remote.spice.request;

import com.cyrotor.market.core.remote.spice.request.base.binary.BigBinaryRequest;

import java.io.File;
import java.io.IOException;

import retrofit.mime.TypedInput;

public class AssetBinaryRequest extends BigBinaryRequest {
    private int id;
    private String token;

    public AssetBinaryRequest(File cacheFile, int id, String token) {
        super(cacheFile);
        this.id = id;
        this.token = token;
    }

    @Override
    public TypedInput request() throws IOException {
        // The whole response is fetched, and only its body goes on for the base class to read as a
        // stream.
        return getService().downloadAssets(id, token).getBody();
    }
}
