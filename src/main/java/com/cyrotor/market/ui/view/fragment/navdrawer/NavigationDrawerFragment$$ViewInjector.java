/*
 * Generated ButterKnife binder for the drawer fragment: inject looks up the required drawer_list
 * view, failing with the field name if absent, and casts it into drawerList; reset sets it back to
 * null.
 */
package com.cyrotor.market.ui.view.fragment.navdrawer;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class NavigationDrawerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, NavigationDrawerFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_list, "field 'drawerList'");
    target.drawerList = (RecyclerView) view;
  }

  public static void reset(NavigationDrawerFragment target) {
    target.drawerList = null;
  }
}
