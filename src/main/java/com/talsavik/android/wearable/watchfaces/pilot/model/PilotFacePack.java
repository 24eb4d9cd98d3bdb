/*
 * A ResourcePack implementation that holds no state; its getAllResources returns null and it loads
 * no assets.
 */
package com.talsavik.android.wearable.watchfaces.pilot.model;

import com.talsavik.android.wearable.resource.ResourcePack;

import java.util.Set;

public class PilotFacePack implements ResourcePack {

    public PilotFacePack() {
    }

    @Override
    public Set<String> getAllResources() {
        return null;
    }
}
