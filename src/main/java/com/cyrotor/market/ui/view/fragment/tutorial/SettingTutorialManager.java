/*
 * Tracks the current screen of the six-screen settings tutorial and builds a SettingTutorialModel
 * from the icon table and two string arrays at one shared index. onCreate must run before next or
 * reset, because the string arrays stay null until then.
 */
package com.cyrotor.market.ui.view.fragment.tutorial;

import android.content.Context;

import com.cyrotor.market.R;
import com.cyrotor.market.model.SettingTutorialModel;

public class SettingTutorialManager {

    /**
     * Six icons, read with the same index as the title and description arrays, so their order must
     * match.
     */
    private final int[] idIcons = {R.drawable.setting_tutorial_weather, R.drawable.setting_tutorial_stay, R.drawable.setting_tutorial_duration_location,
            R.drawable.setting_tutorial_timezone, R.drawable.setting_tutorial_sport, R.drawable.setting_tutorial_last_screen};
    private String[] idsDescriptions, idsTitles;
    private int number = 0;
    private SettingTutorialModel model;

    public void onCreate(Context context) {
        idsDescriptions = context.getResources().getStringArray(R.array.description_tutorial_settings);
        idsTitles = context.getResources().getStringArray(R.array.titles_tutorial_settings);
        model = new SettingTutorialModel(idIcons[number], idsTitles[number], idsDescriptions[number]);
    }

    public void next() {
        number++;
        // Past the last title the index keeps growing but the model stays on the last screen.
        if (number < idsTitles.length) {
            model = new SettingTutorialModel(idIcons[number], idsTitles[number], idsDescriptions[number]);
        }
    }

    public boolean isEnded() {
        // True on the last index: with six titles, once number reaches 5.
        return number >= idsTitles.length - 1;
    }

    public void reset() {
        number = 0;
        model = new SettingTutorialModel(idIcons[number], idsTitles[number], idsDescriptions[number]);
    }

    public SettingTutorialModel getCurrentModel() {
        return model;
    }
}
