/*
 * Binds DevPreviewFragment's recyclerView to lv_items and on_error to on_error_view, casting each
 * found view to its field's type. findRequiredView fails if either id is missing from the layout.
 * reset sets both fields back to null.
 */
package com.cyrotor.market.ui.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

public class DevPreviewFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.DevPreviewFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_items, "field 'recyclerView'");
    target.recyclerView = (EmptyRecyclerView) view;
    view = finder.findRequiredView(source, R.id.on_error_view, "field 'on_error'");
    target.on_error = (TextView) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.DevPreviewFragment target) {
    target.recyclerView = null;
    target.on_error = null;
  }
}
