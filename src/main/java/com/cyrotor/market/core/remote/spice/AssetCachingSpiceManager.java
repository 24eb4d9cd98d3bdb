/*
 * SpiceManager for whichever service class is passed in; creating one lowers RoboSpice's shared Ln
 * logging so that only errors are printed.
 */
package com.cyrotor.market.core.remote.spice;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;

import roboguice.util.temp.Ln;

public class AssetCachingSpiceManager extends SpiceManager {

    public AssetCachingSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
        super(spiceServiceClass);
        Ln.getConfig().setLoggingLevel(Log.ERROR);
    }
}
