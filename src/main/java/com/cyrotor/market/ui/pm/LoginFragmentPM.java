/*
 * Presentation model with no behaviour beyond what BasePresentation provides.
 */
package com.cyrotor.market.ui.pm;

public class LoginFragmentPM extends BasePresentation<BasePresentation.View<LoginFragmentPM>> {
    public LoginFragmentPM(BasePresentation.View view) {
        super(view);
    }
}
