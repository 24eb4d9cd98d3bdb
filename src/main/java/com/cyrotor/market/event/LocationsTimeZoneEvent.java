/*
 * Event passing an array of Location objects; the array reference is stored and returned as is,
 * not copied.
 */
package com.cyrotor.market.event;

import com.cyrotor.market.model.Location;

public class LocationsTimeZoneEvent {
    Location[] locations;

    public LocationsTimeZoneEvent(Location[] locations) {
        this.locations = locations;
    }

    public Location[] getLocations() {
        return locations;
    }
}
