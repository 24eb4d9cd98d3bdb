package com.cyrotor.market.model.setting;

/**
 * Доп экран - Фитнес данные
 */
public class STFitData extends ScreenType {
    /**
     * Selected by FIT_DATA and does not implement IParentModel, so it has no child.
     */
    @Override
    public String name() {
        return "Fit data";
    }
}
