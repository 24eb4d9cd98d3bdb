/*
 * Faces-list presenter that adds nothing to UserFacesFragmentPM beyond binding its own View type.
 */
package com.cyrotor.market.ui.pm;

public class ReleaseFacesFragmentPM extends UserFacesFragmentPM<ReleaseFacesFragmentPM.View> {

    public ReleaseFacesFragmentPM(View view) {
        super(view);
    }

    public interface View extends UserFacesFragmentPM.View<ReleaseFacesFragmentPM> {
    }
}
