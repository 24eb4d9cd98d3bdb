/*
 * Additional screen for duration of stay; it only supplies its display name.
 */
package com.cyrotor.market.model.setting;

/**
 * Доп экран - продолжительность пребывания
 */
public class STDurationOfStay extends ScreenType {
    @Override
    public String name() {
        return "Duration of stay";
    }
}
