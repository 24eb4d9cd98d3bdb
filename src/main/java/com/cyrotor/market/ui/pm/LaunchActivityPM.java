package com.cyrotor.market.ui.pm;

import android.os.Handler;

import com.cyrotor.market.model.Session;

public class LaunchActivityPM extends BasePresentation<BasePresentation.View<LaunchActivityPM>> {
	@Override
	public void onCreate() {
		// A session is stored before the 2000 ms delay, so openNextScreen reads the holder after
		// it is set.
		Session session = new Session();
		session.setToken("YOUR_SESSION_TOKEN");
		sessionHolder.put(session);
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
			// The flag is set before navigating, so the tutorial is opened only on the first
			// launch.
			mobileSettings.setTutorialSeen(true);
			if (sessionHolder.get() != null) {
				activityRouter.openMain();
			} else {
				activityRouter.openLogin();
			}
			activityRouter.openTutorial();
		}
		// The launch screen is finished on every path.
		activityRouter.finish();
	}

	public void onResume() {

	}

}
