/*
 * Settings screen in its own activity: it builds and injects SettingsActivityPM, selects the
 * SETTINGS state when created, and sets its toolbar as the action bar with the settings title and
 * an up arrow.
 */
package com.cyrotor.market.ui.view.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.pm.SettingsActivityPM;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

@Layout(R.layout.activity_settings)
public class SettingsActivity extends BaseActivity<SettingsActivityPM> {

    @InjectView(R.id.toolbar_actionbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is not checked, so the selection is made on every creation, including
        // recreation after a configuration change.
        getPresentationModel().selectItem(State.SETTINGS);
    }

    @Override
    public void afterCreateView(Bundle savedInstanceState) {
        super.afterCreateView(savedInstanceState);
        // the toolbar shows the settings menu; its up arrow finishes the activity (BaseActivity)
        setSupportActionBar(toolbar);
        // getTitle is a string resource id, so the int overload of setTitle resolves the text.
        getSupportActionBar().setTitle(State.SETTINGS.getTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected SettingsActivityPM createPresentationModel(Bundle savedInstanceState) {
        return new SettingsActivityPM(this);
    }

    @Override
    public void injection(BaseActivityComponent ac, SettingsActivityPM settingsActivityPM) {
        ac.inject(settingsActivityPM);
    }
}
