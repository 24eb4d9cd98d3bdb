/*
 * Binds the tutorial layout's required container view into TutorialActivity's container_tutor
 * field; reset clears it again.
 */
package com.cyrotor.market.ui.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class TutorialActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, TutorialActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'container_tutor'");
    target.container_tutor = view;
  }

  public static void reset(TutorialActivity target) {
    target.container_tutor = null;
  }
}
