/*
 * Additional screen for time zones, which expands to a single child holding the time zone list.
 */
package com.cyrotor.market.model.setting;

import com.cyrotor.market.model.setting.util.IParentModel;
import com.cyrotor.market.model.setting.util.TimeZones;

/**
 * Доп экран Time zone
 */
public class STTimeZone extends ScreenType implements IParentModel<TimeZones> {
    public STTimeZone(){
    }

    @Override
    public String name() {
        return "Time zone";
    }

    TimeZones timeZones;

    /**
     * The index is ignored, and TimeZones is created lazily, so callers always get a non-null
     * child.
     */
    @Override
    public TimeZones getChild(int index) {
        if(timeZones==null){
            timeZones = new TimeZones();
        }
        return timeZones;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    public void setTimeZones(TimeZones timeZones) {
        this.timeZones = timeZones;
    }
}
