/*
 * Additional screen for weather; it only supplies its display name.
 */
package com.cyrotor.market.model.setting;

/**
 * Доп экран погоды
 */
public class STWeather  extends ScreenType {
    @Override
    public String name() {
        return "Weather";
    }
}
