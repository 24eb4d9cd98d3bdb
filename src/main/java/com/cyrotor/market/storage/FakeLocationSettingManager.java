/*
 * SettingsManager subclass whose four location getters call straight through to the superclass.
 * Reads therefore return exactly what SettingsManager would, from the same storage passed to the
 * constructor.
 */
package com.cyrotor.market.storage;

import com.cyrotor.market.IStorage;
import com.cyrotor.market.model.BaseLocation;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.LocationType;

public class FakeLocationSettingManager extends SettingsManager {
    public FakeLocationSettingManager(IStorage prefStorage) {
        super(prefStorage);
    }

    @Override
    public Result<Location> getAutoLocation() {
        return super.getAutoLocation();
    }

    @Override
    public Result<Location> getManualLocation() {
        return super.getManualLocation();
    }

    @Override
    public LocationType getLocationType() {
        return super.getLocationType();
    }

    @Override
    public BaseLocation getWearLocation() {
        return super.getWearLocation();
    }
}
