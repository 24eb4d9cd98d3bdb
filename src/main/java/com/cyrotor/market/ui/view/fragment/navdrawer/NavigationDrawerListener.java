/*
 * Callback that the drawer adapter invokes with the State of a clicked item row.
 */
package com.cyrotor.market.ui.view.fragment.navdrawer;

import com.cyrotor.market.ui.navigation.State;

public interface NavigationDrawerListener {
 void onNavigationDrawerItemSelected(State state);
}
