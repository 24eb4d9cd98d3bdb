/*
 * Supplies the activity passed in at construction and builds the navigation helpers from it. The
 * FragmentCompass is activity-scoped, so one instance serves a whole component, while each
 * ActivityRouter request gets a new router. The base-activity provider is unscoped but returns the
 * same held activity every time.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.dagger.component.ActivityScope;
import com.cyrotor.market.ui.navigation.ActivityRouter;
import com.cyrotor.market.ui.navigation.FragmentCompass;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

import dagger.Provides;

/**
 * Binds the activity a component belongs to, with its fragment compass and activity router.
 */
@dagger.Module
public class ActivityModule {

    BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    BaseActivity provideBaseActivity() {
        return activity;
    }

    @Provides
    @ActivityScope
    FragmentCompass provideFragmentCompass(BaseActivity activity) {
        return new FragmentCompass(activity);
    }

    @Provides
    ActivityRouter provideActivityRouter(BaseActivity activity) {
        return new ActivityRouter(activity);
    }
}
