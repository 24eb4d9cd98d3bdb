/*
 * Presenter with no behaviour beyond its base class.
 */
package com.cyrotor.market.ui.pm;

public class UserAgreementFragmentPM extends BasePresentation<BasePresentation.View<UserFacesFragmentPM>> {
    public UserAgreementFragmentPM(View activity) {
        super(activity);
    }
}
