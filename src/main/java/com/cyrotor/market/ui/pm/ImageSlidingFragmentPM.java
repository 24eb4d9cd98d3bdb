/*
 * Presentation model with no behaviour beyond what BasePresentation provides.
 */
package com.cyrotor.market.ui.pm;

public class ImageSlidingFragmentPM extends BasePresentation<BasePresentation.View<ImageSlidingFragmentPM>> {
	public ImageSlidingFragmentPM(BasePresentation.View view) {
		super(view);
	}

}
