/*
 * Generated ButterKnife binder: inject finds the required toolbar view, failing with the field
 * name if it is missing, and stores it in the activity; reset clears the field.
 */
package com.cyrotor.market.ui.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class SettingsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SettingsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
  }

  public static void reset(SettingsActivity target) {
    target.toolbar = null;
  }
}
