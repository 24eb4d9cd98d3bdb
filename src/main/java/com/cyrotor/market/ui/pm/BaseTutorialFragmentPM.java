/*
 * Tutorial actions: close switches the fragment branch to the home state, skip opens the main
 * activity, and skipClosed finishes the host activity.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.ui.navigation.State;

public class BaseTutorialFragmentPM
        extends BasePresentation<BasePresentation.View<BaseTutorialFragmentPM>> {

	public BaseTutorialFragmentPM(BasePresentation.View view) {
        super(view);
	}

    public void close() {
        fragmentCompass.switchBranch(State.HOME_FRAGMENT);
    }

    public void skip() {
        activityRouter.openMain();
    }

    public void skipClosed() {
        activityRouter.finish();
    }
}
