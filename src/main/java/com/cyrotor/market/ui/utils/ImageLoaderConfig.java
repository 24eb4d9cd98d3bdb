/*
 * Shared display option presets for Universal Image Loader; both cache in memory and on disk and
 * differ only in scale type.
 */
package com.cyrotor.market.ui.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class ImageLoaderConfig {

    /**
     * Disk caching is required: PreviewCellSmall reads the cached file back.
     */
    public static final DisplayImageOptions OP_DEF = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    /**
     * EXACTLY scales the image down to the exact target view size instead of a power-of-two
     * sample.
     */
    public static final DisplayImageOptions OP_COVER = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();
}
