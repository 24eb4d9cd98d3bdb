/*
 * Binds the four views of DevUserFacesFragment by id and routes clicks on the button_for_spiner
 * view to onClickOk. Each lookup uses findRequiredView, so a missing id stops binding with an
 * error that names the field or method. reset clears the four fields but leaves the click listener
 * set on the button view.
 */
package com.cyrotor.market.ui.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

public class DevUserFacesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.DevUserFacesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.lv_items, "field 'recyclerView'");
    target.recyclerView = (EmptyRecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.on_error_view, "field 'on_error'");
    target.on_error = (TextView) view;
    view = finder.findRequiredView(source, R.id.button_for_spiner, "method 'onClickOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickOk();
        }
      });
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.DevUserFacesFragment target) {
    target.spinner = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.on_error = null;
  }
}
