/*
 * Thin view over LaunchActivityPM: it builds the model from itself, injects it through the
 * activity component, and forwards each onResume to the model after the framework's own.
 */
package com.cyrotor.market.ui.view.activity;

import android.os.Bundle;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.LaunchActivityPM;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

/**
 * Launcher screen; its presentation model opens the next screen after a short delay.
 */
@Layout(R.layout.activity_launch)
public class LaunchActivity extends BaseActivity<LaunchActivityPM> {

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super so the activity is already resumed, and on every return to this
        // screen, not only the first.
        getPresentationModel().onResume();
    }

    @Override
    protected LaunchActivityPM createPresentationModel(Bundle savedInstanceState) {
        return new LaunchActivityPM(this);
    }

    @Override
    public void injection(BaseActivityComponent ac, LaunchActivityPM launchActivityPM) {
        ac.inject(launchActivityPM);
    }
}
