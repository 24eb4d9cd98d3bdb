/*
 * Binds the settings fragment's RecyclerView from the source view, requiring it to exist, and
 * nulls it again on reset.
 */
package com.cyrotor.market.ui.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class SettingsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.SettingsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Drops the list reference once the view hierarchy is torn down.
   */
  public static void reset(com.cyrotor.market.ui.view.fragment.SettingsFragment target) {
    target.mRecyclerView = null;
  }
}
