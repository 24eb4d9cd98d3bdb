/*
 * Fills first-run defaults for stored settings, where each step sets a value only while it is
 * still null, except vibration, which is switched on every time. setup runs the steps in a fixed
 * order; the face, forecast and fit-data steps start asynchronous work, so their results arrive
 * after setup returns. All injected managers, the face API and the location, weather and fit
 * handlers must be set, as DefaultConfigManager_MembersInjector does, before setup is called.
 */
package com.cyrotor.market.ui.utils;

import android.app.Activity;

import com.cyrotor.market.LayoutType;
import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.companion.woker.MobileLocationHandler;
import com.cyrotor.market.core.companion.woker.WeatherWorker;
import com.cyrotor.market.core.remote.api.WatchFaceApi;
import com.cyrotor.market.event.UpdateNavDrawerSelectionEvent;
import com.cyrotor.market.model.DistanceFormat;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.LocationType;
import com.cyrotor.market.model.TemperatureType;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.TutorialSettingsOpen;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.model.setting.STDistanceToHome;
import com.cyrotor.market.model.setting.STDurationOfStay;
import com.cyrotor.market.model.setting.STFitData;
import com.cyrotor.market.model.setting.STTimeZone;
import com.cyrotor.market.model.setting.STWeather;
import com.cyrotor.market.model.weather.Forecast;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SettingsManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DefaultConfigManager {

    @Inject
    protected SettingsManager settingsManager;
    @Inject
    protected MobileSettings mobileSettings;
    @Inject
    protected WatchFaceApi api;
    @Inject
    protected WeatherWorker weatherHandler;
    @Inject
    protected MobileLocationHandler mobileLocationHandler;
    @Inject
    FitHandler fitHandler;

    /**
     * Only the fit-data step uses the Activity.
     */
    public void setup(Activity context) {
        setupFirstActiveFace();
        setupLayoutStyle();
        setupDefaultTemperatureType();
        setupDefaultLocationType();
        setupDefaultForecast();
        setupDefaultVibro();
        setupDefaultAdditionalInfo();
        setupFormatTine();
        setupFormatDistance();
        setupOpenTutorialSettings();
        setupDefaultFitData(context);
    }

    private void setupDefaultFitData(Activity context) {
        fitHandler.requestFitData(context);
    }

    /**
     * When none is stored, builds a default additional-screen setting with the default order and a
     * new fit-data, weather, distance-to-home, duration-of-stay and time-zone setting.
     */
    private void setupDefaultAdditionalInfo() {
        if (settingsManager.getAdditionalScreenSetting() == null) {
            AdditionalScreenSetting additionalScreenSetting = new AdditionalScreenSetting();
            additionalScreenSetting.setOrder(AdditionalScreenSetting.DEF_ORDER);
            additionalScreenSetting.setStFitData(new STFitData());
            additionalScreenSetting.setStWeather(new STWeather());
            additionalScreenSetting.setStDistanceToHome(new STDistanceToHome());
            additionalScreenSetting.setStDurationOfStay(new STDurationOfStay());
            additionalScreenSetting.setStTimeZone(new STTimeZone());
            settingsManager.setAdditionalScreenSetting(additionalScreenSetting);
        }
    }

    /**
     * Unlike the other steps, this overwrites any saved choice, so vibration is on after every
     * setup.
     */
    private void setupDefaultVibro() {
        settingsManager.setActiveVibration(true);
    }

    /**
     * Only when no forecast is stored does it request an automatic location, and it queries the
     * weather once that result arrives.
     */
    private void setupDefaultForecast() {
        Forecast forecast = settingsManager.getActualForecast().get();
        if (forecast == null) {
            mobileLocationHandler.requestAutoLocation(new MobileLocationHandler.LocationResultListener() {
                @Override
                public void onGotResult() {
                    queryWeather();
                }
            });
        }
    }

    /**
     * Defaults to automatic, the value queryWeather checks to pick the automatic location.
     */
    private void setupDefaultLocationType() {
        LocationType locationType = settingsManager.getLocationType();
        if (locationType == null) {
            settingsManager.setLocationSearchType(LocationType.AUTOMATICALLY);
        }
    }

    /**
     * Fahrenheit is the default when no temperature type is stored.
     */
    private void setupDefaultTemperatureType() {
        TemperatureType temperatureType = settingsManager.getTemperatureType();
        if (temperatureType == null) {
            settingsManager.setTemperatureType(TemperatureType.F);
        }
    }

    /**
     * On a non-empty list, the first face becomes the actual face only if none is saved. The free
     * ids are set to the first face's id and the id of the face with purchase id
     * wf_military_defence, and the navigation drawer is told to refresh. An empty list or a
     * failure changes nothing.
     */
    private void setupFirstActiveFace() {
        api.getWatchFaces(new Callback<List<Face>>() {
            @Override
            public void success(List<Face> faces, Response response) {
                if (!faces.isEmpty()) {
                    Face face = faces.get(0);
                    if (settingsManager.getActualFace().get() == null) {
                        settingsManager.setActualWatchFace(face);
                    }

                    /**
                     * Setup default free face
                     */
                    settingsManager.setFree(new int[]{face.getId(), faces.get(getIndexFace(faces,"wf_military_defence")).getId()});

                    EventBus.getDefault().post(new UpdateNavDrawerSelectionEvent());
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Returns the first index with the given purchase id, or faces.size() when there is none.
     */
    private int getIndexFace(List<Face> faces,String purchaseId){
        int i =0;
        while(i<faces.size() && !faces.get(i).getPurchaseId().equals(purchaseId)){
            i++;
        }
        return i;
    }

    /**
     * Uses the automatic location when the type is AUTOMATICALLY and the manual one for any other
     * value, including null.
     */
    final void queryWeather() {

        LocationType lt = settingsManager.getLocationType();
        Location manual = settingsManager.getManualLocation().get();
        Location auto = settingsManager.getAutoLocation().get();

        Location location = lt == LocationType.AUTOMATICALLY ? auto : manual;
        weatherHandler.requestCheckWeather(location);
    }

    /**
     * List is the default layout when none is stored.
     */
    private void setupLayoutStyle() {
        if (mobileSettings.getLayoutType() == null) {
            mobileSettings.setLayoutType(LayoutType.LIST);
        }
    }

    /**
     * 12-hour time is the default when no format is stored.
     */
    private void setupFormatTine() {
        if (settingsManager.getTimeFormat().get() == null) {
            settingsManager.setTimeFormat(TimeFormat.HOUR12);
        }
    }

    /**
     * Kilometres are the default when no distance format is stored.
     */
    private void setupFormatDistance() {
        if (settingsManager.getDistanceFormat().get() == null) {
            settingsManager.setDistanceFormat(DistanceFormat.KM);
        }
    }

    /**
     * The tutorial settings start in the OPEN state when no value is stored.
     */
    private void setupOpenTutorialSettings() {
        if (settingsManager.isOpenTutorialSettings() == null) {
            settingsManager.setIsOpenTutorialSettings(TutorialSettingsOpen.OPEN);
        }
    }
}
