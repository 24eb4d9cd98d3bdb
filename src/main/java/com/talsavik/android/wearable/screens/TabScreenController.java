/*
 * Steps a watch face through the additional screens listed in the settings order, driven by taps
 * and by settings changes. numberScreen indexes that order, and -1 means no extra screen. next
 * advances the index, skips disabled entries, builds the screen through SettingsScreenFactory, and
 * gives it theme, insets and data before passing it to the module facade. isScreen resets the
 * index whenever the watch is not interactive, and settings changes rebuild the current screen.
 * onCreate, onLayout and the setters must run before taps or data arrive, because those paths use
 * the stored model, insets, settings manager and facade.
 */
package com.talsavik.android.wearable.screens;

import android.graphics.Canvas;
import android.net.Uri;
import android.support.wearable.watchface.WatchFaceService;
import android.view.WindowInsets;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.talsavik.android.wearable.MarketFaceService;
import com.talsavik.android.wearable.core.SettingsScreenFactory;
import com.talsavik.android.wearable.screens.modules.ScreenHandlerFacade;
import com.talsavik.android.wearable.screens.slides.VoidScreen;
import com.talsavik.android.wearable.screens.slides.duration_location.DurationLocation;
import com.talsavik.android.wearable.screens.slides.stay_screen.StayLocation;
import com.talsavik.android.wearable.screens.slides.wether.WeatherScreen;
import com.cyrotor.market.model.ThemeType;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.model.setting.ScreenType;
import com.cyrotor.market.storage.SettingsManager;
import com.ustwo.clockwise.WatchMode;

public class TabScreenController {

    private MarketFaceService watchFaceService;
    private SettingsManager settingsManager;

    /**
     * Position in model.getOrder(), or -1 when no extra screen is active; after the last entry it
     * also goes back to -1.
     */
    private int numberScreen = -1;
    /**
     * This is not cleared when the index returns to -1, so the last screen built still receives
     * taps and draw calls until it is replaced.
     */
    private IScreenFace screenFace;
    private AdditionalScreenSetting model;
    private WindowInsets windowInsets;
    private ThemeType themeType = ThemeType.DARK;
    private ScreenHandlerFacade moduleScreens;

    public TabScreenController(MarketFaceService watchFaceService) {
        this.watchFaceService = watchFaceService;
    }

    public void setSettingsManager(SettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public void setModuleScreens(ScreenHandlerFacade moduleScreens) {
        this.moduleScreens = moduleScreens;
    }

    /**
     * Starts with a VoidScreen and an empty setting, so onDraw and onTapCommand have objects to
     * work with before any settings arrive.
     */
    public void onCreate() {
        screenFace = new VoidScreen(watchFaceService);
        model = new AdditionalScreenSetting();
        themeType = watchFaceService.getSettingsManager().getThemeType();
    }

    /**
     * With no stored settings, this asks for them with a one-byte message and ignores the tap.
     * Otherwise, a tap that the current screen does not consume moves to the next screen; other
     * tap types only refresh the model.
     */
    public void onTapCommand(int tapType, int x, int y, long eventTime) {
        final AdditionalScreenSetting settings = settingsManager.getAdditionalScreenSetting();
        if (settings == null) {
            watchFaceService.putMessage("GET_ADDITIONAL_SETTINGS", new byte[]{0x01}, null);
        } else {
            model = settingsManager.getAdditionalScreenSetting();
            if (tapType == WatchFaceService.TAP_TYPE_TAP) {
                if (screenFace != null) {
                    if (!screenFace.onClick(x, y)) {
                        next();
                    }
                }
            }

            // A reloaded model with a shorter order can leave the index at or past the end, which
            // counts as no screen.
            if (numberScreen >= model.getOrder().length) {
                numberScreen = -1;
            }
        }
    }

    /**
     * After the last entry the index goes back to -1. With an order of length 3, the index runs 0,
     * 1, 2 and then returns to -1.
     */
    public void next() {
        ++numberScreen;
        if (numberScreen >= model.getOrder().length) {
            numberScreen = -1;
        } else {
            int index = model.getOrder()[numberScreen];
            requestNewFitData();
            final ScreenType screenTypeByIndex = model.getScreenTypeByIndex(index);
            nextRecursion(screenTypeByIndex);
        }
    }

    /**
     * Requests fresh fit data when the screen now shown is the first one and is order entry 0, or
     * when the following entry is 0, so the data can arrive before that screen appears. With order
     * {3, 0}, moving to index 0 already sends the request.
     */
    private void requestNewFitData() {
        if (numberScreen == 0 && model.getOrder()[numberScreen] == 0) {
            watchFaceService.putMessage("FIT_DATA_REQUEST", new byte[]{01}, null);
        }
        if (numberScreen < model.getOrder().length - 1 && model.getOrder()[numberScreen + 1] == 0) {
            watchFaceService.putMessage("FIT_DATA_REQUEST", new byte[]{01}, null);
        }
    }

    /**
     * A disabled screen is skipped by calling next again. The recursion stops at the first enabled
     * entry or when the index goes back to -1; if the factory returns null, screenFace becomes
     * null.
     */
    private void nextRecursion(ScreenType screenTypeByIndex) {
        if (screenTypeByIndex.isEnabled()) {
            screenFace = SettingsScreenFactory.getScreen(screenTypeByIndex, watchFaceService);
            if (screenFace != null) {
                screenFace.setThem(themeType);
                screenFace.onLayout(windowInsets);
                screenFace.onDataChanged(screenTypeByIndex);
                moduleScreens.onScreenUpdated(screenFace);
            }
        } else {
            next();
        }
    }

    /**
     * Rebuilds the current screen after a settings change. Callers check isScreen() first, and a
     * shorter order has reset the index, so the index is valid. This method does not check
     * isEnabled.
     */
    private void updateScreen() {
        final int index = model.getOrder()[numberScreen];
        ScreenType screenTypeByIndex = model.getScreenTypeByIndex(index);
        screenFace = SettingsScreenFactory.getScreen(screenTypeByIndex, watchFaceService);
        if (screenFace != null) {
            screenFace.setThem(themeType);
            screenFace.onLayout(windowInsets);
            screenFace.onDataChanged(screenTypeByIndex);
            moduleScreens.onScreenUpdated(screenFace);
        }
    }

    /**
     * Only stores the insets; they are handed to every screen built later.
     */
    public void onLayout(WindowInsets windowInsets) {
        this.windowInsets = windowInsets;
    }

    public void onDraw(Canvas mCanvas) {
        screenFace.onDraw(mCanvas);
    }

    public void onWatchModeChanged(WatchMode watchMode) {
        screenFace.onWatchModeChanged(watchMode);
    }

    /**
     * This check has a side effect: outside interactive mode it resets the index, so leaving
     * interactive mode returns to the face the next time it is called.
     */
    public boolean isScreen() {
        if (watchFaceService.getCurrentMode() != WatchMode.INTERACTIVE) {
            numberScreen = -1;
        }
        return numberScreen != -1;
    }

    /**
     * Handles only data items whose URI contains /path_settings_changed, and reacts to each known
     * key in the item's map. Keys tied to one screen type rebuild only matching screens:
     * temperature for the weather screen, distance for the duration screen, and current address
     * for the duration or stay screens.
     */
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        for (DataEvent dataEvent : dataEventBuffer) {
            Uri uri = dataEvent.getDataItem().getUri();
            DataMap dataMap = DataMapItem.fromDataItem(dataEvent.getDataItem()).getDataMap();
            if (uri.toString().contains("/path_settings_changed")) {
                for (String key : dataMap.keySet()) {
                    if (key.equals("ADDITIONAL_SCREEN_SETTING")) {
                        model = settingsManager.getAdditionalScreenSetting();
                        themeType = settingsManager.getThemeType();
                        // A shorter order can leave the shown screen past its end: back to the
                        // face. With no setting yet, the index stays.
                        if (model != null && numberScreen >= model.getOrder().length) {
                            numberScreen = -1;
                        }
                        if (isScreen()) {
                            updateScreen();
                        }
                    }
                    if (key.equals("THENE_TYPE")) {
                        themeType = settingsManager.getThemeType();
                        if (isScreen()) {
                            updateScreen();
                        }
                    }
                    if (key.equals("TIME_FORMAT") && isScreen()) {
                        updateScreen();
                    }

                    if (key.equals("TEMPERATURE_TYPE") && isScreen() && screenFace instanceof WeatherScreen) {
                        updateScreen();
                    }

                    if (key.equals("DISTANCE_FORMAT") && isScreen() && screenFace instanceof DurationLocation) {
                        updateScreen();
                    }
                    if (key.equals("WEAR_CURRENT_ADDRESS")) {
                        if (isScreen() && screenFace instanceof DurationLocation) updateScreen();
                        if (isScreen() && screenFace instanceof StayLocation) updateScreen();
                    }
                }
            }
        }
    }

}
