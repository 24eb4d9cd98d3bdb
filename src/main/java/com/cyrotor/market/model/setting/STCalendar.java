package com.cyrotor.market.model.setting;

/**
 * Доп экран - события из календаря
 */
public class STCalendar extends ScreenType {
    /**
     * Has no index in AdditionalScreenSetting, so getScreenTypeByIndex never returns it.
     */
    @Override
    public String name() {
        return "Calendar";
    }
}
