/*
 * Tutorial screen presenter whose only action switches the fragment branch to the chosen
 * navigation state.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.ui.navigation.State;

public class TutorialActivityPM extends BasePresentation<BasePresentation.View<TutorialActivityPM>> {
    public TutorialActivityPM(View activity) {
        super(activity);
    }

    public void selectItem(State state) {
        fragmentCompass.switchBranch(state);
    }
}
