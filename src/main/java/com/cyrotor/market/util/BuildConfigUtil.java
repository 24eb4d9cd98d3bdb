package com.cyrotor.market.util;

import android.content.Context;

import com.cyrotor.market.BuildConfig;

/**
 * Gives access to build-time flags through an injectable object.
 */
public class BuildConfigUtil {

    Context context;

    public BuildConfigUtil(Context context) {
        this.context = context;
    }

    public Boolean isFakeLocationEnabled() {
        return BuildConfig.FAKE_LOCATION;
    }
}
