/*
 * Additional screen for the distance to home, which expands to a single child: the home location.
 */
package com.cyrotor.market.model.setting;

import com.cyrotor.market.model.setting.util.HomeLocation;
import com.cyrotor.market.model.setting.util.IParentModel;

/**
 * Доп экран Расстояние до дома
 */
public class STDistanceToHome extends ScreenType implements IParentModel<HomeLocation> {
    public STDistanceToHome(){

    }
    @Override
    public String name() {
        return "Distance to home";
    }

    HomeLocation homeLocation;

    /**
     * The index is ignored, and the HomeLocation is created on first use, so this never returns
     * null.
     */
    @Override
    public HomeLocation getChild(int index) {
        if(homeLocation==null){
            homeLocation=new HomeLocation();
        }
        return homeLocation;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    public void setHomeLocation(HomeLocation homeLocation) {
        this.homeLocation = homeLocation;
    }
}
