/*
 * Presenter for the video sliding fragment; it only passes its view to the base class.
 */
package com.cyrotor.market.ui.pm;

public class VideoSlidingFragmentPM extends BasePresentation<BasePresentation.View<VideoSlidingFragmentPM>> {

    public VideoSlidingFragmentPM(View view) {
        super(view);
    }
}
