package com.cyrotor.market.model.setting;

/**
 * Base of the extra watch screens: a name and an on/off switch.
 */
public abstract class ScreenType {

    /**
     * A new screen is shown until the user switches it off.
     */
    boolean enabled = true;

    public abstract String name();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
