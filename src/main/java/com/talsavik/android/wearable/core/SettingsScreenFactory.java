/*
 * Builds the screen view for a settings ScreenType. It looks up the setting's concrete class in a
 * static class-to-class table, then instantiates the mapped screen reflectively through a
 * constructor that takes MarketFaceService. Unmapped types and caught reflective failures both end
 * in a VoidScreen instead of null.
 */
package com.talsavik.android.wearable.core;

import android.util.Log;

import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.screens.IScreenFace;
import com.talsavik.android.wearable.screens.TabScreenController;
import com.talsavik.android.wearable.screens.slides.VoidScreen;
import com.talsavik.android.wearable.screens.slides.duration_location.DurationLocation;
import com.talsavik.android.wearable.screens.slides.sport_screen.SportScreen;
import com.talsavik.android.wearable.screens.slides.stay_screen.StayLocation;
import com.talsavik.android.wearable.screens.slides.time_zones_screen.TimeZonesScreen;
import com.talsavik.android.wearable.screens.slides.wether.WeatherScreen;
import com.cyrotor.market.model.setting.STDistanceToHome;
import com.cyrotor.market.model.setting.STDurationOfStay;
import com.cyrotor.market.model.setting.STFitData;
import com.cyrotor.market.model.setting.STTimeZone;
import com.cyrotor.market.model.setting.STWeather;
import com.cyrotor.market.model.setting.ScreenType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public class SettingsScreenFactory {
    /**
     * Keys are exact runtime classes: a subclass of STWeather, for instance, is not found, because
     * getScreen looks up getClass() and does not walk superclasses.
     */
    protected static final Map<Class<? extends ScreenType>, Class<? extends IScreenFace>> itemCellMapping =
            new HashMap<>();

    static {
        itemCellMapping.put(STDistanceToHome.class, DurationLocation.class);
        itemCellMapping.put(STDurationOfStay.class, StayLocation.class);
        itemCellMapping.put(STFitData.class, SportScreen.class);
        itemCellMapping.put(STWeather.class, WeatherScreen.class);
        itemCellMapping.put(STTimeZone.class, TimeZonesScreen.class);
    }

    public static IScreenFace getScreen(ScreenType screenType, MarketFaceService watchFaceService) {
        Log.i(TabScreenController.class.getSimpleName(), " Get Screen face from factory: " + screenType);
        // A null screenType throws NullPointerException here, while the log call above tolerates
        // it because string concatenation prints null.
        Class<? extends IScreenFace> aClass = itemCellMapping.get(screenType.getClass());

        IScreenFace build = build(aClass, watchFaceService);
        if (build == null)
            build = new VoidScreen(watchFaceService);
        return build;
    }


    protected static IScreenFace build(Class<? extends IScreenFace> cellClass, MarketFaceService service) {
        IScreenFace cellObject = null;
        // Unmapped screen types fall back to the caller's default screen
        if (cellClass == null)
            return null;
        try {
            // getConstructor finds only a public constructor whose single parameter is exactly
            // MarketFaceService; a mapped screen without one logs NoSuchMethodException and
            // becomes a VoidScreen.
            Constructor<? extends IScreenFace> constructor
                    = cellClass.getConstructor(MarketFaceService.class);
            // An exception thrown inside the screen's constructor arrives wrapped as
            // InvocationTargetException and is logged by its toString alone, without a stack
            // trace.
            cellObject = constructor.newInstance(service);
        } catch (InstantiationException
                | IllegalAccessException
                | NoSuchMethodException
                | InvocationTargetException e) {
            Log.e(TabScreenController.class.getSimpleName(), e.toString());
        }
        return cellObject;
    }
}
