/*
 * Login screen that offers Facebook and Google sign-in and hands the work to a LoginActivityPM.
 * The PM is prepared in beforeCreateView, and onCreate registers the PM's Facebook callback on the
 * LoginButton. Activity results go to the PM so a sign-in started from this screen can deliver its
 * outcome.
 */
package com.cyrotor.market.ui.view.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.login.widget.LoginButton;
import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.LoginActivityPM;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

@Layout(R.layout.activity_login)
public class LoginActivity extends BaseActivity<LoginActivityPM> {

	@InjectView(R.id.login_facebook_button)
	LoginButton loginButton;

	@Override
	protected LoginActivityPM createPresentationModel(Bundle savedInstanceState) {
		return new LoginActivityPM(this);
	}

	@Override
	protected void beforeCreateView(Bundle savedInstanceState) {
		super.beforeCreateView(savedInstanceState);
		getPresentationModel().beforeCreateView(savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// loginButton is read here, so the view must already be bound when super.onCreate returns.
		loginButton.registerCallback(getPresentationModel().getCallbackManager(),
				getPresentationModel().faceBookLogin());

	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		// super is not called, so the presentation model receives every result.
		getPresentationModel().onActivityResult(requestCode, responseCode, intent);
	}

	@OnClick(R.id.button_facebook)
	void onFacebookLogin() {
		// The visible Facebook button only clicks the LoginButton, so both Facebook paths end in
		// the callback registered in onCreate.
		loginButton.performClick();
	}

	@OnClick(R.id.button_google)
	void onGoogleLogin() {
		getPresentationModel().googleLogin();
	}

	/**
	 * Lets the activity's Dagger component fill the presentation model's injected members.
	 */
	@Override
	public void injection(BaseActivityComponent ac, LoginActivityPM loginActivityPM) {
		ac.inject(loginActivityPM);
	}
}
