/*
 * Binds the three views of NavigationDrawerAdapter.ItemHolder by the ids background_item,
 * section_icon and item_name. Reset nulls them so the holder no longer references them.
 */
package com.cyrotor.market.ui.view.fragment.navdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class NavigationDrawerAdapter$ItemHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.navdrawer.NavigationDrawerAdapter.ItemHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.background_item, "field 'background_item'");
    // background_item is cast to TextView, so the item layout must declare a TextView under that
    // id.
    target.background_item = (TextView) view;
    view = finder.findRequiredView(source, R.id.section_icon, "field 'sectionIcon'");
    target.sectionIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = (TextView) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.navdrawer.NavigationDrawerAdapter.ItemHolder target) {
    target.background_item = null;
    target.sectionIcon = null;
    target.itemName = null;
  }
}
