/*
 * Tutorial screen backed by a TutorialActivityPM. Once created, it asks the PM to show the
 * TUTORIAL state inside its container view.
 */
package com.cyrotor.market.ui.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.pm.TutorialActivityPM;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

@Layout(R.layout.activity_tutorial)
public class TutorialActivity extends BaseActivity<TutorialActivityPM> {

    @InjectView(R.id.container)
    View container_tutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is ignored here, so the tutorial state is selected again on every
        // create, including recreation.
        getPresentationModel().selectItem(State.TUTORIAL);
    }

    @Override
    protected TutorialActivityPM createPresentationModel(Bundle savedInstanceState) {
        return new TutorialActivityPM(this);
    }

    @Override
    public void injection(BaseActivityComponent ac, TutorialActivityPM tutorialActivityPM) {
        // Lets the activity's Dagger component fill the presentation model's injected members.
        ac.inject(tutorialActivityPM);
    }
}
