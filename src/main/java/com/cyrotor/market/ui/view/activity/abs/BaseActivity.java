/*
 * Base for screens that pair with a presentation model of type PM. onCreate asks the subclass for
 * the model, passes it with a lazily built Dagger component to injection, inflates the layout
 * named by a @Layout annotation, binds views with ButterKnife, runs afterCreateView and then calls
 * the model's onCreate. onStart, onStop and onDestroy are forwarded to the model, so every
 * lifecycle call after onCreate relies on beforeCreateView having set it. App-event logging is
 * turned on in onResume and off in onPause. Menus come from a @MenuResource annotation, and
 * messages to the user appear as short toasts.
 */
package com.cyrotor.market.ui.view.activity.abs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsLogger;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.dagger.ActivityModule;
import com.cyrotor.market.dagger.ApiModule;
import com.cyrotor.market.dagger.CompanionModule;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.dagger.component.DaggerBaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.MenuResource;
import com.cyrotor.market.ui.pm.BasePresentation;

public abstract class BaseActivity<PM extends BasePresentation> extends ActionBarActivity implements BasePresentation.View<PM> {


  /**
   * Null until beforeCreateView runs inside onCreate; the lifecycle forwarders below read it
   * without a null check.
   */
  private PM presentationModel;



  public PM getPresentationModel() {
    return presentationModel;
  }

  protected abstract PM createPresentationModel(final Bundle savedInstanceState);


  /**
   * A subclass that overrides this must call super, or onCreate reaches
   * getPresentationModel().onCreate() with a null model.
   */
  protected void beforeCreateView(final Bundle savedInstanceState) {
    presentationModel = createPresentationModel(savedInstanceState);
    // Builds the component on first use through getComponent, so the model is handed over with a
    // ready component.
    injection(getComponent(), presentationModel);
  }


  protected  void onResume() {
    super.onResume();
    AppEventsLogger.activateApp(this);
  }

  @Override
  public void onBackPressed() {
    try {
      FragmentManager fm = getSupportFragmentManager();
      // Pops only while more than one entry remains. With two entries one is popped; with one or
      // none the activity finishes instead of being left without a fragment.
      if(fm.getBackStackEntryCount() > 1) {
        fm.popBackStack();
      } else {
        finish();
      }
    } catch (IllegalStateException e) {
      Log.e(BaseActivity.class.getSimpleName(), "", e);
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    boolean result = false;
    switch (item.getItemId()) {
      // The action-bar home button closes the screen rather than navigating up.
      case android.R.id.home: {
        finish();
        result = true;
      } break;
      default: {
        result = super.onOptionsItemSelected(item);
      }
    }

    return result;
  }

  public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs before setupLayout and ButterKnife, so the model exists and is injected before any view
    // is inflated or bound.
    beforeCreateView(savedInstanceState);

    setupLayout();
    ButterKnife.inject(this);

    afterCreateView(savedInstanceState);

    // Runs last, after afterCreateView, so the model starts with views already bound.
    getPresentationModel().onCreate();
  }

  protected void onDestroy() {
    // The model is told first, while the activity is still alive.
    getPresentationModel().onDestroy();
    super.onDestroy();
  }

  public void setupLayout() {
    // With no @Layout, nothing is inflated and the subclass must set its own content view.
    final Layout l = getClass().getAnnotation(Layout.class);

    if (l != null) {
      setContentView(l.value());
    }
  }

  BaseActivityComponent activityComponent;

  /**
   * Built once and cached in activityComponent; later calls return the same instance. The cast
   * requires the application to be a WFApplication.
   */
  public BaseActivityComponent getComponent() {
    if (activityComponent == null) {
      activityComponent = DaggerBaseActivityComponent.builder()
              .activityModule(new ActivityModule(this))
              .apiModule(new ApiModule())
              .companionModule(new CompanionModule(this))
              .appComponent(((WFApplication)getApplication()).getApplicationComponent())
              .build();
    }
    return activityComponent;
  }


  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    final MenuResource menuResource = getClass().getAnnotation(MenuResource.class);

    final boolean result;
    if (menuResource != null) {
      getMenuInflater().inflate(menuResource.value(), menu);
      // Returning true makes the inflated menu visible.
      result = true;
    } else {
      result = super.onCreateOptionsMenu(menu);
    }

    return result;
  }

  public void afterCreateView(final Bundle savedInstanceState) {

  }



  @Override
  public void informUser(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  @Override
  protected void onPause() {
    super.onPause();
    AppEventsLogger.deactivateApp(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The activity itself is passed as the model's view.
    getPresentationModel().onStart(this);
  }

  @Override
  protected void onStop() {
    // The model stops before the activity does.
    getPresentationModel().onStop();
    super.onStop();
  }

  @Override
  public Context getContext() {
    return this;
  }
}
