/*
 * Location subtype that marks the home location used by the distance-to-home screen.
 */
package com.cyrotor.market.model.setting.util;

import com.cyrotor.market.model.Location;

public class HomeLocation extends Location {
    public HomeLocation(){
        super();
    }
}
