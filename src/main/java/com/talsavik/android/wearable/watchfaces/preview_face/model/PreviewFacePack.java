/*
 * Loads one preview image from the asset root and exposes it through the resource-pack interface.
 * init must run before getPreview; until then the bitmap field is still null.
 */
package com.talsavik.android.wearable.watchfaces.preview_face.model;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.talsavik.android.wearable.resource.ResourceItem;
import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.Set;

public class PreviewFacePack extends ResourceItem implements ResourcePack {
    Bitmap preview;

    public PreviewFacePack(AssetManager assetManager, boolean isRound) {
        super(assetManager, isRound);
    }

    public void init() {
        preview = createBitmapFromFile("/preview.png");
    }

    public Bitmap getPreview() {
        return preview;
    }

    @Override
    public Set<String> getAllResources() {
        return null;
    }
}
