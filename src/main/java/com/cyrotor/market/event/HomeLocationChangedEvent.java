/*
 * Event holding one HomeLocation reference, assigned only in the constructor and exposed through a
 * getter with no setter.
 */
package com.cyrotor.market.event;

import com.cyrotor.market.model.setting.util.HomeLocation;

public class HomeLocationChangedEvent {
    private HomeLocation homeLocation;

    public HomeLocationChangedEvent(HomeLocation homeLocation) {
        this.homeLocation = homeLocation;
    }

    public HomeLocation getHomeLocation() {
        return homeLocation;
    }
}
