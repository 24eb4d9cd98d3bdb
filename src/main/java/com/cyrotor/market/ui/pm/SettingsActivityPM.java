/*
 * Settings screen presenter whose only action switches the fragment branch to the chosen
 * navigation state.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.ui.navigation.State;

public class SettingsActivityPM extends BasePresentation<BasePresentation.View<SettingsActivityPM>> {

    public SettingsActivityPM(View activity) {
        super(activity);
    }

    public void selectItem(State state) {
        fragmentCompass.switchBranch(state);
    }
}
