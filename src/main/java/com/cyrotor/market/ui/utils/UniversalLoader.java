/*
 * Instance wrapper over the global ImageLoader, so callers can hold an injectable object instead
 * of calling the singleton themselves.
 */
package com.cyrotor.market.ui.utils;

import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows images through the shared Universal Image Loader set up by ImageLoaderInitializer.
 */
public class UniversalLoader {

    public void loadImage(String url, ImageView imageView, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    public void loadImage(Uri uri, ImageView imageView, DisplayImageOptions options) {
        // A null Uri is passed on as a null URL rather than failing on toString, leaving the empty
        // source to the image loader.
        loadImage(uri == null ? null : uri.toString(), imageView, options);
    }
}
