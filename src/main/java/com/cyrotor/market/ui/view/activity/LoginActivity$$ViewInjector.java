/*
 * Binds the login layout's views to a LoginActivity. inject looks up each required view in source
 * by resource id and stores the Facebook LoginButton in the target's field. It also wires the two
 * sign-in buttons' clicks to the target's onFacebookLogin and onGoogleLogin, and reset clears the
 * stored field.
 */
package com.cyrotor.market.ui.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.login.widget.LoginButton;
import com.cyrotor.market.R;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_facebook_button, "field 'loginButton'");
    target.loginButton = (LoginButton) view;
    view = finder.findRequiredView(source, R.id.button_facebook, "method 'onFacebookLogin'");
    // The debouncing listener ignores a repeat click until the current one is handled, so a double
    // tap starts one login, not two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onFacebookLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.button_google, "method 'onGoogleLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onGoogleLogin();
        }
      });
  }

  /**
   * Only loginButton is nulled; the click listeners stay on their views.
   */
  public static void reset(LoginActivity target) {
    target.loginButton = null;
  }
}
