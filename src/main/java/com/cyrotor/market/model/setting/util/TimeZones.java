/*
 * Holds the time zone list as a Location array.
 */
package com.cyrotor.market.model.setting.util;

import com.cyrotor.market.model.Location;

/**
 * Список timezone
 */
public class TimeZones {
    public TimeZones(){

    }

    Location[] timezones;

    public Location[] getTimezones() {
        // With nothing set, the first read creates a three-slot array whose slots are still null.
        if(timezones==null){
            // по умолчанию 3 пустые локации
            timezones = new Location[3];
        }
        return timezones;
    }

    public void setTimezones(Location[] timezones) {
        this.timezones = timezones;
    }
}
