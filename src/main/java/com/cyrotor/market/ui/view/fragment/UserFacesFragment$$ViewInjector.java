/*
 * Fills the three view fields of a UserFacesFragment by looking up their ids in the given source
 * through ButterKnife's Finder. reset nulls those same fields so the fragment no longer keeps
 * references to a discarded view hierarchy.
 */
package com.cyrotor.market.ui.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

public class UserFacesFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, UserFacesFragment target, Object source) {
        View view;
        // findRequiredView gets a description naming the target field, which ButterKnife puts in
        // the error it raises when an id is absent.
        view = finder.findRequiredView(source, R.id.lv_items, "field 'recyclerView'");
        target.recyclerView = (EmptyRecyclerView) view;
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.on_error_view, "field 'on_error'");
        target.on_error = (TextView) view;
    }

    public static void reset(UserFacesFragment target) {
        target.recyclerView = null;
        target.refreshLayout = null;
        target.on_error = null;
    }
}
