/*
 * A lighter base activity without a presentation model. onCreate runs the beforeCreateView hook,
 * then inflates the layout named by @Layout and binds views with ButterKnife, and the options menu
 * is inflated from @MenuResource when present.
 */
package com.cyrotor.market.ui.view.activity.abs;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;

import butterknife.ButterKnife;

import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.MenuResource;

public abstract class InjectingActivity extends ActionBarActivity {

  /**
   * Empty hook that runs before any view exists; override it for setup that must precede
   * inflation.
   */
  protected void beforeCreateView(final Bundle savedInstanceState) {

  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    beforeCreateView(savedInstanceState);

    // The order matters: ButterKnife can only bind views after setupLayout has set the content.
    setupLayout();
    ButterKnife.inject(this);
  }

  public void setupLayout() {
    final Layout l = getClass().getAnnotation(Layout.class);

    if (l != null) {
      setContentView(l.value());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    final MenuResource menuResource = getClass().getAnnotation(MenuResource.class);

    final boolean result;
    if (menuResource != null) {
      getMenuInflater().inflate(menuResource.value(), menu);
      result = true;
    } else {
      result = super.onCreateOptionsMenu(menu);
    }

    return result;
  }
}
