/*
 * Binds the view with id image from a source, through the ButterKnife finder, to
 * ImageSlidingFragment.image; reset sets that field back to null so the fragment stops holding the
 * view.
 */
package com.cyrotor.market.ui.view.fragment.details.slides;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class ImageSlidingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.details.slides.ImageSlidingFragment target, Object source) {
    View view;
    // The lookup is required, so a layout without this id fails here, and the quoted text names
    // the field in that failure.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.details.slides.ImageSlidingFragment target) {
    target.image = null;
  }
}
