package com.cyrotor.market.ui.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.view.custom.CustomTabLayout;

/**
 * Binds tabs, pager and the pb progress bar. All three ids must
 * exist in the layout. reset sets them back to null.
 */
public class HomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.HomeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = (CustomTabLayout) view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.pb, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.HomeFragment target) {
    target.tabs = null;
    target.pager = null;
    target.progressBar = null;
  }
}
