/*
 * Keeps the stored additional-screen settings in step with the settings screen. seving loads the
 * settings, copies their order into a working list and hands both to the view. Event handlers then
 * write a new home location, new time zones or the whole object back to storage. Item moves
 * reorder the list and copy it into the order array before saving.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.event.ActivatedScreensEvent;
import com.cyrotor.market.event.HomeLocationChangedEvent;
import com.cyrotor.market.event.LocationsTimeZoneEvent;
import com.cyrotor.market.model.TutorialSettingsOpen;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.model.setting.STDistanceToHome;
import com.cyrotor.market.model.setting.STTimeZone;
import com.cyrotor.market.storage.SettingsManager;

import java.util.ArrayList;

import javax.inject.Inject;

public class SettingsFragmentPM extends BasePresentation<SettingsFragmentPM.View> {
    /**
     * Set by seving. The ActivatedScreensEvent handler and onItemsMoved save this copy, so both
     * depend on seving having run first.
     */
    private AdditionalScreenSetting additionalScreenSetting;

    /**
     * Working copy of the screen order. onItemsMoved edits it and then copies it back into the
     * order array.
     */
    private ArrayList<Integer> listOrder;

    @Inject
    protected SettingsManager settingsManager;

    public SettingsFragmentPM(View activity) {
        super(activity);
        listOrder = new ArrayList<>();
    }

    public interface View extends BasePresentation.View<SettingsFragmentPM> {
        void addMainSettingScreen(SettingsManager settingsManager);

        void setAdditionalScreens(AdditionalScreenSetting additionalScreenSetting);
    }

    public SettingsManager get(){
        return settingsManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    public void seving() {
        additionalScreenSetting = settingsManager.getAdditionalScreenSetting();

        // Index i of listOrder mirrors order[i].
        for (int i = 0; i < additionalScreenSetting.getOrder().length; i++) {
            listOrder.add(additionalScreenSetting.getOrder()[i]);
        }

        view.addMainSettingScreen(settingsManager);
        view.setAdditionalScreens(additionalScreenSetting);
    }

    public void onEvent(HomeLocationChangedEvent event) {
        // Reads a fresh settings object on each event. If there are no settings or no
        // distance-to-home part, nothing is saved.
        AdditionalScreenSetting additionalScreenSetting = settingsManager.getAdditionalScreenSetting();

        if (additionalScreenSetting != null) {
            STDistanceToHome stDistanceToHome = additionalScreenSetting.getStDistanceToHome();
            if (stDistanceToHome != null) {
                stDistanceToHome.setHomeLocation(event.getHomeLocation());
                settingsManager.setAdditionalScreenSetting(additionalScreenSetting);
            }
        }
    }

    public void onEvent(LocationsTimeZoneEvent event) {
        AdditionalScreenSetting additionalScreenSetting = settingsManager.getAdditionalScreenSetting();

        if (additionalScreenSetting != null) {
            STTimeZone stTimeZone = additionalScreenSetting.getStTimeZone();
            if (stTimeZone != null) {
                // Only the first child receives the event's locations.
                stTimeZone.getChild(0).setTimezones(event.getLocations());
                settingsManager.setAdditionalScreenSetting(additionalScreenSetting);
            }
        }
    }

    public void onEvent(ActivatedScreensEvent event) {
        settingsManager.setAdditionalScreenSetting(additionalScreenSetting);
    }

    /**
     * Reports whether the tutorial flag is OPEN, then sets it to NO_OPEN, so it returns true at
     * most once until the flag is set again.
     */
    public boolean isOneOpenTutorial() {
        boolean isTrue = settingsManager.isOpenTutorialSettings().name().equals(TutorialSettingsOpen.OPEN.name());
        settingsManager.setIsOpenTutorialSettings(TutorialSettingsOpen.NO_OPEN);
        return isTrue;
    }

    /**
     * Positions are 1-based. Moving from 3 to 1 removes index 2 and reinserts it at index 0,
     * turning [a,b,c,d] into [c,a,b,d]. The order array is then overwritten from the list and
     * saved.
     */
    public void onItemsMoved(int from, int to) {
        int tmp = listOrder.get(from - 1);
        listOrder.remove(from - 1);
        listOrder.add(to - 1, tmp);

        for (int x = 0; x < additionalScreenSetting.getOrder().length; x++) {
            additionalScreenSetting.getOrder()[x] = listOrder.get(x);
        }
        settingsManager.setAdditionalScreenSetting(additionalScreenSetting);
    }
}
