/*
 * Binds the three views of VideoSlidingFragment by id: video to video, pb to progressBar and
 * preview to previewImage. Reset nulls all three so the fragment no longer holds them.
 */
package com.cyrotor.market.ui.view.fragment.details.slides;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class VideoSlidingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.details.slides.VideoSlidingFragment target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at inject time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = (VideoView) view;
    view = finder.findRequiredView(source, R.id.pb, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.preview, "field 'previewImage'");
    target.previewImage = (ImageView) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.details.slides.VideoSlidingFragment target) {
    target.video = null;
    target.progressBar = null;
    target.previewImage = null;
  }
}
