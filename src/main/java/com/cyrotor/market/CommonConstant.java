/*
 * Holds the app's shared constants: preference and message keys, watch face identifiers, data
 * paths and request names, plus one mutable flag for round screens. The one-hour lifetimes are in
 * milliseconds.
 */
package com.cyrotor.market;

import java.util.concurrent.TimeUnit;

public class CommonConstant {

    public static final String KEY_ASSET = "KEY_ASSET";

    /**
     * Each watch face identifier is a lowercase string with a "wf_" prefix. Code that matches
     * faces compares these exact strings.
     */
    public static final String W_ADMIRAL_BLUE = "wf_admiral_blue";
    public static final String W_ADMIRAL_POPTHOLE = "wf_admiral_porthole";
    public static final String W_ADMIRAL_REGATTA = "wf_admiral_regatta";
    public static final String W_ADMIRAL_WHITE = "wf_admiral_white";
    public static final String W_CO_PILOT_ORANGE = "wf_co_pilot_orange";
    public static final String W_CO_PILOT_RED = "wf_co_pilot_red";
    public static final String W_GENESIS_NOCHE = "wf_genesis_noche";
    public static final String W_GENESIS_PARADIGMA = "wf_genesis_paradigma";
    public static final String W_GENESIS_RESERV = "wf_genesis_reserv";
    public static final String W_GENESIS = "wf_genesis";
    public static final String W_COPILOT_COCPIT = "wf_copilot_cocpit";
    public static final String W_MILITARY_DEFENCE = "wf_military_defence";
    public static final String W_CO_PILOT_FIGHTER = "wf_co_pilot_fighter";
    public static final String W_BUSINESS_GALAXIA = "wf_business_galaxia";
    public static final String W_MILITARY = "wf_military";
    public static final String W_PILOT2_DARK_BLUE = "wf_pilot2_dark_blue";
    public static final String W_MILITARY_TEAM6 = "wf_military_team6";
    public static final String W_RACER_BLUE = "wf_racer_blue";
    public static final String W_RACER_RAZA = "wf_racer_raza";
    public static final String W_RACER_RED = "wf_racer_red";
    public static final String W_RACER_GRAND_PRIX = "wf_racer_grand_prix";

    /**
     * Path constants begin with a slash. KEY_PUSH_PREVIEW also carries one, unlike the other KEY_
     * constants.
     */
    public static final String PATH_SETTINGS_CHANGED = "/path_settings_changed";
    public static final String PATH_FILE_ASSETS = "/file";
    public static final String KEY_IS_ROUND = "KEY_IS_ROUND";
    public static final String KEY_WEAR_LOCATION = "KEY_WEAR_LOCATION";
    public static final String KEY_PUSH_PREVIEW = "/KEY_PUSH_PREVIEW";

    public static final String W_PEVIEW_FACE = "W_PEVIEW_FACE";

    public static final String RESOURCE_NOT_FOUND = "RESOURCE_NOT_FOUND";

    /**
     * Not final and static, so one value is shared by every reader in the process. It starts as
     * true until some code assigns it.
     */
    public static boolean isRound = true;
    /**
     * One hour gives 3,600,000 milliseconds.
     */
    public static final long WEATHER_LIFETIME = TimeUnit.HOURS.toMillis(1);
    public static final long LOCATION_LIFETIME = TimeUnit.HOURS.toMillis(1);

    /**
     * Each request name has the same text as its constant name.
     */
    public static final String FIT_DATA_REQUEST = "FIT_DATA_REQUEST";
    public static final String GET_WEATHER = "GET_WEATHER";
    public static final String GET_BATTERY_PHONE = "GET_BATTERY_PHONE";
    public static final String GET_CURRENT_W_FACE = "GET_CURRENT_W_FACE";
    public static final String GET_ADDITIONAL_SETTINGS = "GET_ADDITIONAL_SETTINGS";

}
