/*
 * Main screen with a toolbar and navigation drawer whose behavior is delegated to a
 * MainActivityBillingPresenter, which reports back through the View callbacks. Drawer selections
 * close the drawer and pass the chosen State to the presenter. Back presses also go to the
 * presenter, after which the toolbar icon is resynced. The toolbar button shows a back arrow or a
 * hamburger depending on the fragment back stack depth, and the connectivity callbacks show or
 * hide the two message bars.
 */
package com.cyrotor.market.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.pm.MainActivityBillingPresenter;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;
import com.cyrotor.market.ui.view.fragment.navdrawer.NavigationDrawerFragment;
import com.cyrotor.market.ui.view.fragment.navdrawer.NavigationDrawerListener;

import java.util.ArrayList;

@Layout(R.layout.activity_main)
public class MainActivity extends BaseActivity<MainActivityBillingPresenter> implements NavigationDrawerListener,
		MainActivityBillingPresenter.View {

	/**
	 * Looked up in afterCreateView, so it is null before that runs.
	 */
	NavigationDrawerFragment navigationDrawerFragment;
	@InjectView(R.id.toolbar_actionbar)
	Toolbar toolbar;
	@InjectView(R.id.container)
	View container;
	@InjectView(R.id.drawer)
	DrawerLayout drawerLayout;
	@InjectView(R.id.message_for_connection_internet)
	LinearLayout messageLayout;
	@InjectView(R.id.message_for_conection_wear)
	LinearLayout messageWearLayout;

	private ArrayList<Category> categoryList = new ArrayList<Category>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Blanks the title text so the toolbar shows the logo set in afterCreateView instead.
		getSupportActionBar().setTitle("");
	}

	@Override
	protected MainActivityBillingPresenter createPresentationModel(Bundle savedInstanceState) {
		return new MainActivityBillingPresenter(this);
	}

	@Override
	public void onNavigationDrawerItemSelected(final State state) {
		drawerLayout.closeDrawer(Gravity.START);
		getPresentationModel().selectItem(state);
	}

	@Override
	public void afterCreateView(Bundle savedInstanceState) {
		super.afterCreateView(savedInstanceState);
		setSupportActionBar(toolbar);
		toolbar.setLogo(R.drawable.ic_logotype_menu);
		navigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_drawer);
		navigationDrawerFragment.setup(R.id.fragment_drawer, (DrawerLayout) findViewById(R.id.drawer), toolbar);
		syncBackButton();
		// An open drawer is always closed first. Otherwise a non-root stack goes back, and the
		// root opens the drawer.
		toolbar.setNavigationOnClickListener(v -> {
			if (navigationDrawerFragment.isDrawerOpen()) {
				navigationDrawerFragment.closeDrawer();
			} else {
				if (!isRootStateFragment()) {
					onBackPressed();
				} else {
					navigationDrawerFragment.openDrawer();
				}
			}
		});
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return super.onSupportNavigateUp();
	}

	@Override
	public void syncBackButton() {
		// The check runs 100 ms later on the calling thread's looper, so the count is read after
		// the back-stack change that triggered it.
		new Handler().postDelayed(() -> {
			if (!isRootStateFragment()) {
				toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_main_back_arrow));
			} else {
				toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_menu_hamburger));
			}
		}, 100);
	}


	private boolean isRootStateFragment() {
		// Example: one entry (the first screen) gives true and the hamburger icon; two entries
		// give false and the back arrow.
		return getSupportFragmentManager().getBackStackEntryCount() <= 1;
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so the presenter alone decides how to go back.
		getPresentationModel().onBack();
		syncBackButton();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getPresentationModel().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onInternetStateChanged(boolean internetState) {
		if (internetState) {
			// runOnUiThread lets these callbacks arrive on any thread while the view change still
			// happens on the UI thread.
			runOnUiThread(() -> messageLayout.setVisibility(View.GONE));
		} else {
			runOnUiThread(() -> messageLayout.setVisibility(View.VISIBLE));
		}
	}

	@Override
	public void onWearStateChanged(boolean wearState) {
		if (wearState) {
			runOnUiThread(() -> messageWearLayout.setVisibility(View.GONE));
		} else {
			runOnUiThread(() -> messageWearLayout.setVisibility(View.VISIBLE));
		}
	}

	@Override
	public void injection(BaseActivityComponent ac, MainActivityBillingPresenter mainActivityBillingPresenter) {
		// Lets the activity's Dagger component fill the presenter's injected members.
		ac.inject(mainActivityBillingPresenter);
	}


	public ArrayList<Category> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(ArrayList<Category> categoryList) {
		this.categoryList = categoryList;
	}
}
