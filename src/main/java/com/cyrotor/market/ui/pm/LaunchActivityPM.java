/*
 * Opens the next screen 2000 ms after onCreate through a Handler on the calling thread's looper:
 * main when a session exists, login otherwise; on first launch it also marks the tutorial seen and
 * opens it after that screen, then finishes itself.
 */
package com.cyrotor.market.ui.pm;

import android.os.Handler;

public class LaunchActivityPM extends BasePresentation<BasePresentation.View<LaunchActivityPM>> {
	@Override
	public void onCreate() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				openNextScreen();
			}
		}, 2000);
	}

	public LaunchActivityPM(BasePresentation.View view) {
		super(view);
	}

	final void openNextScreen() {
		if (mobileSettings.isTutorialSeen()){
			if (sessionHolder.get() != null) {
				activityRouter.openMain();
			} else {
				activityRouter.openLogin();
			}
		} else {
			mobileSettings.setTutorialSeen(true);
			if (sessionHolder.get() != null) {
				activityRouter.openMain();
			} else {
				activityRouter.openLogin();
			}
			activityRouter.openTutorial();
		}
		activityRouter.finish();
	}

	public void onResume() {

	}

}
