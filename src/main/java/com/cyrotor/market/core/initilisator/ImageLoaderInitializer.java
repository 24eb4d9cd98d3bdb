/*
 * Configures the shared image loader once at application start. By default, images are cached both
 * in memory and on disk. Loads run on three low-priority threads in first-in-first-out order, and
 * the memory cache keeps only one size of each image.
 */
package com.cyrotor.market.core.initilisator;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class ImageLoaderInitializer implements AppInitializer {

    @Override
    public void initialize(Application context) {
        DisplayImageOptions.Builder optionBuilder = new DisplayImageOptions.Builder();

        optionBuilder.cacheOnDisk(true);
        optionBuilder.cacheInMemory(true);
            //создаем конфиг
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPoolSize(3)
                    .threadPriority(Thread.MIN_PRIORITY + 2)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCacheSizePercentage(30)
                    .diskCacheSize(50 * 1024 * 1024)
                    .defaultDisplayImageOptions(optionBuilder.build())
                    .build();

            // init must run before the loader is used anywhere else, because its singleton has no
            // configuration until this call.
            ImageLoader.getInstance().init(config);
    }
}
