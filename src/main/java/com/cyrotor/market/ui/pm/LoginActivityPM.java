/*
 * Connects the two social login helpers to the login screen. Both are built in the constructor
 * from the view's context, which must be a LoginActivity or the cast throws; onCreate then hands
 * each helper the router, session holder and spice manager.
 */
package com.cyrotor.market.ui.pm;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.cyrotor.market.core.social.FaceBookSessionHelper;
import com.cyrotor.market.core.social.GoogleSessionHelper;
import com.cyrotor.market.ui.view.activity.LoginActivity;

public class LoginActivityPM extends BasePresentation<BasePresentation.View<LaunchActivityPM>> {

	GoogleSessionHelper googleLogin;
	FaceBookSessionHelper faceBookLogin;

	public LoginActivityPM(BasePresentation.View view) {
		super(view);
		googleLogin = new GoogleSessionHelper(view.getContext());
		faceBookLogin = new FaceBookSessionHelper((LoginActivity) view.getContext());
	}

	@Override
	public void onCreate() {
		super.onCreate();
		googleLogin.setActivityRouter(activityRouter);
		googleLogin.setSessionHolder(sessionHolder);
		googleLogin.setSpiceManager(spiceManager);

		faceBookLogin.setActivityRouter(activityRouter);
		faceBookLogin.setSessionHolder(sessionHolder);
		faceBookLogin.setSpiceManager(spiceManager);
	}

	public void beforeCreateView(Bundle savedInstanceState) {
		faceBookLogin.initialize();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		// Every activity result goes to both helpers whatever the request code, so each has to
		// ignore results that are not its own.
		googleLogin.onActivityResult(requestCode, responseCode, intent);
		faceBookLogin.onActivityResult(requestCode, responseCode, intent);
	}

	public CallbackManager getCallbackManager() {
		return faceBookLogin.getCallbackManager();
	}

	public FacebookCallback<LoginResult> faceBookLogin() {
		return faceBookLogin.getFacebookCallback();
	}

	public void googleLogin() {
		googleLogin.login();
	}

}
