/*
 * Tutorial-slide presenter with no behaviour beyond its base presentation class.
 */
package com.cyrotor.market.ui.pm;

public class SlidingTutorialFragmentPM extends BasePresentation<BasePresentation.View<SlidingTutorialFragmentPM>> {
    public SlidingTutorialFragmentPM(View activity) {
        super(activity);
    }
}
