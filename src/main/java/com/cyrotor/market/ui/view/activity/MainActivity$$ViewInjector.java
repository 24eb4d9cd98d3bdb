/*
 * Binds the five views of the main layout into a MainActivity's fields by resource id: the
 * toolbar, the content container, the drawer and the two message bars. Each lookup is required, so
 * a missing id makes inject fail rather than leave a null field. reset sets all five fields back
 * to null.
 */
package com.cyrotor.market.ui.view.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    // container is kept as a plain View, so no cast is needed.
    target.container = view;
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawerLayout'");
    target.drawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.message_for_connection_internet, "field 'messageLayout'");
    target.messageLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.message_for_conection_wear, "field 'messageWearLayout'");
    target.messageWearLayout = (LinearLayout) view;
  }

  public static void reset(MainActivity target) {
    target.toolbar = null;
    target.container = null;
    target.drawerLayout = null;
    target.messageLayout = null;
    target.messageWearLayout = null;
  }
}
