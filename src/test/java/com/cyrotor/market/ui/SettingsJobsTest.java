/*
 * Drives the settings screen under Robolectric and checks each change in two places: in
 * SettingsManager, taken from the app's component, and in the last message that WatchEnd holds
 * under a key. setUp starts Host, opens MainActivity once and settles, so stored defaults exist
 * before any test opens settings. Tests get the list through open(), which dismisses the tutorial,
 * then find rows by title or by a view id they contain. They act through clicks, synthetic touches
 * (tap, drag) and pick() for autocomplete fields, and compare saved() with sent().
 */
package com.cyrotor.market.ui;

import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrotor.market.Host;
import com.cyrotor.market.R;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.WatchEnd;
import com.cyrotor.market.model.DistanceFormat;
import com.cyrotor.market.model.Location;
import com.cyrotor.market.model.LocationType;
import com.cyrotor.market.model.TemperatureType;
import com.cyrotor.market.model.ThemeType;
import com.cyrotor.market.model.TimeFormat;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.activity.SettingsActivity;
import com.cyrotor.market.ui.view.fragment.tutorial.SettingTutorialFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: each change is saved and reaches the watch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class SettingsJobsTest {
    /**
     * The same SettingsManager instance the app uses, read back after each action to check what
     * was stored.
     */
    private SettingsManager settings;
    /**
     * Created after Host.start(); its last(key) returns the latest value received under that key,
     * or null when none arrived.
     */
    private WatchEnd watch;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Looked up only after Host.start(), so the component belongs to the application Host has
        // prepared.
        settings = ((WFApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().settingsManager();
        watch = new WatchEnd();
        // the app has been opened once: it stores the defaults and keeps the watch in sync
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle(500);
    }

    @Test
    public void mainSettingsAreSavedAndSentToTheWatch() {
        RecyclerView list = open();
        View main = list.getChildAt(0);
        // Clicked in this order in one pass, with one settle afterwards; every assertion below
        // expects the value that a single click on each of these views produces.
        for (int id : new int[]{R.id.cb_vibration, R.id.tv_c, R.id.tv_light, R.id.tv_24_hour, R.id.tv_mil, R.id.tv_locaton_manual}) {
            main.findViewById(id).performClick();
        }
        Host.settle(300);
        assertFalse(settings.isActiveVibration());
        assertEquals(TemperatureType.C, settings.getTemperatureType());
        assertEquals(ThemeType.LIGHT, settings.getThemeType());
        assertEquals(TimeFormat.HOUR24, settings.getTimeFormat().get());
        assertEquals(DistanceFormat.MILE, settings.getDistanceFormat().get());
        assertEquals(LocationType.MANUALLY, settings.getLocationType());
        // The watch gets text values, and TIME_FORMAT and DISTANCE_FORMAT arrive as JSON strings,
        // so their expected values carry quotes while the others do not.
        assertEquals("false", watch.last("IS_VIBRO_ACTIVE"));
        assertEquals("C", watch.last("TEMPERATURE_TYPE"));
        assertEquals("LIGHT", watch.last("THENE_TYPE"));
        assertEquals("\"HOUR24\"", watch.last("TIME_FORMAT"));
        assertEquals("\"MILE\"", watch.last("DISTANCE_FORMAT"));
        assertEquals("MANUALLY", watch.last("SEARCH_LOCATION_TYPE"));

        AutoCompleteTextView city = (AutoCompleteTextView) main.findViewById(R.id.tv_location);
        // A string with no suggestions makes pick() return false after its wait, and the manual
        // location must still be null.
        assertFalse(pick(city, "Xyzzy"));
        assertNull(settings.getManualLocation().get());
        assertTrue(pick(city, "Toky"));
        assertEquals("Tokyo, Japan", city.getText().toString());
        assertEquals("Tokyo", settings.getManualLocation().get().getCity());
        assertTrue(watch.last("MANUAL_CURRENT_LOCATION").contains("Tokyo"));
        // the new place's forecast is fetched and sent
        assertTrue(Host.settleUntil(5000, () -> settings.getActualForecast().get() != null && String.valueOf(watch.last("CURRENT_FORECAST")).contains("high")));
    }

    @Test
    public void extraScreensAreSwitchedReorderedAndExpandedForTheHomeLocation() throws Exception {
        RecyclerView list = open();
        row(list, "Weather").findViewById(R.id.switch_activate).performClick();
        Host.settle(200);
        // The switch must turn weather off both in storage and in the copy parsed from the watch
        // message.
        assertFalse(saved().getStWeather().isEnabled());
        assertFalse(sent().getStWeather().isEnabled());

        drag(list, row(list, "Fit data"), 3);
        // {1, 2, 3, 0, 4} is the order 0..4 with its first entry moved down three places, matching
        // a drag of three rows.
        assertArrayEquals(new int[]{1, 2, 3, 0, 4}, saved().getOrder());
        assertArrayEquals(new int[]{1, 2, 3, 0, 4}, sent().getOrder());

        tap(list, row(list, "Distance to home"));
        // After the tap expands the row, the second row holding a tv_location view (n = 1) is
        // taken as the home-location editor.
        AutoCompleteTextView home = (AutoCompleteTextView) row(list, R.id.tv_location, 1).findViewById(R.id.tv_location);
        home.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's OK button stays disabled until a place has been picked.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        assertTrue(pick((AutoCompleteTextView) dialog.findViewById(R.id.tv_location), "Lond"));
        // OK becomes enabled only after the picked place's details load, so the test waits up to
        // 3000 ms before pressing it.
        Host.settleUntil(3000, () -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle(200);
        assertEquals("London, United Kingdom", home.getText().toString());
        Location saved = saved().getStDistanceToHome().getChild(0);
        assertEquals("51.5074", saved.getLat());
        assertEquals("Europe/London", saved.getTimezone().getTimeZoneId());
        assertEquals("Europe/London", sent().getStDistanceToHome().getChild(0).getTimezone().getTimeZoneId());
        // Editing the home location must not touch the weather switch set earlier in this test.
        assertFalse(saved().getStWeather().isEnabled());
        // Renders the expanded screen and stores the image under a name, for looking over by eye.
        Host.save(Host.draw(list.getRootView()), "settings-expanded");
    }

    @Test
    public void timeZoneCitiesAreAddedPickedAndRemoved() {
        RecyclerView list = open();
        tap(list, row(list, "Time zone"));
        View zones = row(list, R.id.add_zone_button, 0);
        // Adds two cities through the same dialog flow; each pick must succeed and each OK must
        // become enabled.
        for (String typed : new String[]{"Toky", "Sydn"}) {
            zones.findViewById(R.id.add_zone_button).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(pick((AutoCompleteTextView) dialog.findViewById(R.id.tv_location), typed));
            Host.settleUntil(3000, () -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Host.settle(200);
        }
        // a third slot opened and left without a city keeps nothing
        zones.findViewById(R.id.add_zone_button).performClick();
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        // No suggestions for this text, so OK stays disabled and Cancel closes the third slot
        // without saving.
        assertFalse(pick((AutoCompleteTextView) empty.findViewById(R.id.tv_location), "Qwxz"));
        assertFalse(empty.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        empty.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        Location[] cities = saved().getStTimeZone().getChild(0).getTimezones();
        assertEquals("Asia/Tokyo", cities[0].getTimezone().getTimeZoneId());
        assertEquals("Australia/Sydney", cities[1].getTimezone().getTimeZoneId());
        // Three slots are kept, and the cancelled third one stays null.
        assertNull(cities[2]);
        assertEquals("Sydney, Australia", ((TextView) zones.findViewById(R.id.tv_location2)).getText().toString());

        // After this tap the watch copy has the first slot cleared while Sydney stays in the
        // second, and the tv_location1 view is hidden.
        zones.findViewById(R.id.tv_location_button).performClick();
        Host.settle(200);
        cities = sent().getStTimeZone().getChild(0).getTimezones();
        assertNull(cities[0]);
        assertEquals("Sydney", cities[1].getCity());
        assertEquals(View.GONE, zones.findViewById(R.id.tv_location1).getVisibility());
    }

    @Test
    public void tutorialShowsByItselfOnceAndAgainFromTheMenu() {
        // First time the settings screen opens after setUp, so the tutorial is expected to appear
        // without any menu action.
        SettingsActivity first = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.settle(300);
        assertTrue(tutorialShowing(first));
        SettingTutorialFragment tutorial = tutorial(first);
        TextView title = (TextView) tutorial.getView().findViewById(R.id.title_setting);
        assertEquals("Weather", title.getText().toString());
        // left_button moves the tutorial from the "Weather" page to the "Stay" page.
        tutorial.getView().findViewById(R.id.left_button).performClick();
        assertEquals("Stay", title.getText().toString());

        // A second open of the same screen must not show the tutorial again; only the menu item
        // brings it back.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.settle(300);
        assertFalse(tutorialShowing(again));
        shadowOf(again).clickMenuItem(R.id.menu_tutorial);
        Host.settle(300);
        assertTrue(tutorialShowing(again));
    }

    /**
     * Opens a fresh SettingsActivity and dismisses the tutorial dialog if one is present, so
     * clicks and touches reach the list below it.
     */
    private RecyclerView open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.settle(300);
        SettingTutorialFragment tutorial = tutorial(activity);
        if (tutorial != null) tutorial.dismiss();
        Host.settle(100);
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /**
     * Scans the support fragment manager and returns the first SettingTutorialFragment found, or
     * null when none is attached.
     */
    private static SettingTutorialFragment tutorial(SettingsActivity activity) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingTutorialFragment) return (SettingTutorialFragment) f;
        }
        return null;
    }

    /**
     * True only when the fragment exists, has a dialog and that dialog is showing; an attached
     * fragment with a closed dialog counts as not showing.
     */
    private static boolean tutorialShowing(SettingsActivity activity) {
        SettingTutorialFragment tutorial = tutorial(activity);
        return tutorial != null && tutorial.getDialog() != null && tutorial.getDialog().isShowing();
    }

    private AdditionalScreenSetting saved() {
        return settings.getAdditionalScreenSetting();
    }

    /**
     * Parses the watch's latest ADDITIONAL_SCREEN_SETTING JSON with Gson, so fields compare in the
     * same way as saved().
     */
    private AdditionalScreenSetting sent() {
        return new Gson().fromJson(watch.last("ADDITIONAL_SCREEN_SETTING"), AdditionalScreenSetting.class);
    }

    /**
     * Checks only rows currently attached to the RecyclerView; a title that is off screen throws
     * AssertionError just like a missing one.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.title);
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    /** The n-th row (from 0) holding a view with the id. */
    private static View row(RecyclerView list, int id, int n) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // n is decremented only for rows that hold the id, because && skips the right side
            // otherwise; with n = 1 the first match turns n to 0 and fails, and the second match
            // returns.
            if (list.getChildAt(i).findViewById(id) != null && n-- == 0) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + id);
    }

    /** Types into an autocomplete field and taps the first suggestion; false when none is offered. */
    private static boolean pick(AutoCompleteTextView field, String typed) {
        field.setText(typed);
        // Waits up to 3000 ms for the adapter to fill; if nothing arrives, the field keeps the
        // typed text and no item is clicked.
        if (!Host.settleUntil(3000, () -> field.getAdapter().getCount() > 0)) return false;
        // on a device the focused window opens the list as results come in
        field.showDropDown();
        // The suggestion ListView is reached by reflection through the private mPopup field of
        // AutoCompleteTextView.
        ListView suggestions = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(field, "mPopup"), "getListView");
        // Always chooses the first suggestion (position 0).
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        Host.settle(300);
        return true;
    }

    private static void tap(RecyclerView list, View row) {
        // Touches the vertical middle of the row at one third of its width, going through the
        // list's touch handling instead of performClick.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN and UP share the down time, with UP 50 ms later, which is below the long-press
        // timeout, so the gesture counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() / 3f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getWidth() / 3f, y, 0));
        Host.settle(500);
    }

    /** Long-presses the row's drag handle and moves it down by the given number of rows. */
    private static void drag(RecyclerView list, View row, int rows) {
        // frames run as the clock advances (the drag scrolls on every frame)
        ShadowChoreographer.setPaused(true);
        float x = 10, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, plus a 200 ms margin, starts the drag before any
        // move is sent.
        Host.settle(ViewConfiguration.getLongPressTimeout() + 200);
        // Moves 10 px per step; for example, rows = 3 and a 100 px row give 30 steps, ending 300
        // px below the start.
        int steps = rows * row.getHeight() / 10;
        for (int k = 1; k <= steps; k++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + k * 10, 0));
            Host.settle(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + steps * 10, 0));
        Host.settle(1000);
        // Unpaused at the end so later code runs with normal frame handling.
        ShadowChoreographer.setPaused(false);
    }
}
