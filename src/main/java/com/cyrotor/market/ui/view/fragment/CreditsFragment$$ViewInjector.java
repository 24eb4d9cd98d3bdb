/*
 * Binds CreditsFragment's recyclerView to the view with id lv_items, and findRequiredView fails if
 * the layout lacks that id; reset sets the field back to null.
 */
package com.cyrotor.market.ui.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

public class CreditsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.CreditsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_items, "field 'recyclerView'");
    target.recyclerView = (EmptyRecyclerView) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.CreditsFragment target) {
    target.recyclerView = null;
  }
}
