/*
 * Activity-level component that depends on AppComponent and adds the ActivityModule, ApiModule and
 * CompanionModule bindings. Because it also extends AppComponent, it re-exposes every AppComponent
 * provision method and inject(WFApplication). These come on top of its own 23 members-injection
 * methods for presentation models, cells and DefaultConfigManager.
 */
package com.cyrotor.market.dagger.component;

import com.cyrotor.market.dagger.ActivityModule;
import com.cyrotor.market.dagger.ApiModule;
import com.cyrotor.market.dagger.CompanionModule;
import com.cyrotor.market.ui.adapter.cell.FaceCellBig;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.pm.BaseTutorialFragmentPM;
import com.cyrotor.market.ui.pm.CreditsFragmentPM;
import com.cyrotor.market.ui.pm.DevFacesFragmentPM;
import com.cyrotor.market.ui.pm.DevPreviewFragmentPM;
import com.cyrotor.market.ui.pm.FaceDetailsFragmentPM;
import com.cyrotor.market.ui.pm.HomeFragmentPM;
import com.cyrotor.market.ui.pm.ImageSlidingFragmentPM;
import com.cyrotor.market.ui.pm.LaunchActivityPM;
import com.cyrotor.market.ui.pm.LoginActivityPM;
import com.cyrotor.market.ui.pm.LoginFragmentPM;
import com.cyrotor.market.ui.pm.MainActivityBillingPresenter;
import com.cyrotor.market.ui.pm.NavigationDrawerPM;
import com.cyrotor.market.ui.pm.ReleaseFacesFragmentPM;
import com.cyrotor.market.ui.pm.SendFeedbackFragmentPM;
import com.cyrotor.market.ui.pm.SettingsActivityPM;
import com.cyrotor.market.ui.pm.SettingsFragmentPM;
import com.cyrotor.market.ui.pm.SlidingTutorialFragmentPM;
import com.cyrotor.market.ui.pm.TutorialActivityPM;
import com.cyrotor.market.ui.pm.UserAgreementFragmentPM;
import com.cyrotor.market.ui.pm.VideoSlidingFragmentPM;
import com.cyrotor.market.ui.utils.DefaultConfigManager;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class, ApiModule.class, CompanionModule.class})
public interface BaseActivityComponent extends AppComponent {

    void inject(UserAgreementFragmentPM userAgreementFragmentPM);

    void inject(ImageSlidingFragmentPM imageSlidingFragmentPM);

    void inject(TutorialActivityPM tutorialActivityPM);

    void inject(VideoSlidingFragmentPM videoSlidingFragmentPM);

    void inject(DevFacesFragmentPM devFacesFragmentPM);

    void inject(NavigationDrawerPM navigationDrawerPM);

    void inject(HomeFragmentPM homeFragmentPM);

    // Injection uses the declared parameter type, so only fields declared on AbstractCell and its
    // supertypes are filled. Fields of a subclass need a method that takes the subclass type. A
    // cell typed AbstractCell<String> cannot be passed here directly, because Java generics are
    // invariant.
    void inject(AbstractCell<Object> abstractCell);

    void inject(SlidingTutorialFragmentPM slidingTutorialFragmentPM);

    void inject(FaceDetailsFragmentPM faceDetailsFragmentPM);

    void inject(ReleaseFacesFragmentPM releaseFacesFragmentPM);

    void inject(DefaultConfigManager defaultConfigManager);

    void inject(SettingsActivityPM settingsActivityPM);

    void inject(LoginActivityPM loginActivityPM);

    void inject(FaceCellBig faceCellBig);

    void inject(CreditsFragmentPM creditsFragmentPM);

    // Calls are resolved by static type. An object passed as BaseTutorialFragmentPM gets only that
    // class's injectable fields filled, even if its runtime class declares more.
    void inject(BaseTutorialFragmentPM baseTutorialFragmentPM);

    void inject(SendFeedbackFragmentPM sendFeedbackFragmentPM);

    void inject(MainActivityBillingPresenter mainActivityBillingPresenter);

    void inject(LaunchActivityPM launchActivityPM);

    void inject(LoginFragmentPM loginFragmentPM);

    void inject(SettingsFragmentPM settingsFragmentPM);

    void inject(DevPreviewFragmentPM devPreviewFragmentPM);
}
