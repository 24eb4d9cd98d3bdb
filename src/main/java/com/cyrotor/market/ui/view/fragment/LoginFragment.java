/*
 * Login screen fragment that lays itself out from fragment_login and hands its presentation model
 * to the activity's Dagger component for field injection.
 */
package com.cyrotor.market.ui.view.fragment;

import android.os.Bundle;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.LoginFragmentPM;

@Layout(R.layout.fragment_login)
public class LoginFragment extends BaseFragment<LoginFragmentPM>  {
    @Override
    protected LoginFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new LoginFragmentPM(this);
    }

    /**
     * Called with the activity component so the presentation model created above receives its
     * dependencies.
     */
    @Override
    public void injection(BaseActivityComponent ac, LoginFragmentPM loginFragmentPM) {
        ac.inject(loginFragmentPM);
    }
}
