/*
 * Dialog that steps through the settings tutorial screens supplied by SettingTutorialManager. The
 * left button advances and redraws the title, description and icon, and on the last screen it
 * turns the right button into Close. The right button resets the manager and dismisses the dialog,
 * and onStart resets it as well.
 */
package com.cyrotor.market.ui.view.fragment.tutorial;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrotor.market.R;

public class SettingTutorialFragment extends DialogFragment {

    TextView titleSetting;
    TextView description;
    TextView leftButton;
    TextView rightButton;
    ImageView icon;
    SettingTutorialManager tutorialManager;

    /**
     * The manager exists from construction but holds no data until onCreate loads its arrays in
     * onCreateView.
     */
    public SettingTutorialFragment() {
        this.tutorialManager = new SettingTutorialManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.setting_tutorial_layout, null);
        // Removes the dialog title bar; the window feature has to be requested before the dialog's
        // content is set, which happens after onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        tutorialManager.onCreate(getContext());
        titleSetting = (TextView) v.findViewById(R.id.title_setting);
        description = (TextView) v.findViewById(R.id.description);
        icon = (ImageView) v.findViewById(R.id.image_setting);
        leftButton = (TextView) v.findViewById(R.id.left_button);
        rightButton = (TextView) v.findViewById(R.id.right_button);
        // Labels are upper-cased in code, and the same is done again when the right button becomes
        // Close.
        leftButton.setText("" + leftButton.getText().toString().toUpperCase());
        rightButton.setText("" + rightButton.getText().toString().toUpperCase());
        titleSetting.setText(tutorialManager.getCurrentModel().getIdTitle());
        description.setText(tutorialManager.getCurrentModel().getIdDescription());
        icon.setBackgroundResource(tutorialManager.getCurrentModel().getIdIcon());
        // Advances, then redraws from the new model. With six titles, the fifth tap brings number
        // to 5, isEnded becomes true, Close appears and the left button is hidden.
        leftButton.setOnClickListener(view -> {
            tutorialManager.next();
            titleSetting.setText(tutorialManager.getCurrentModel().getIdTitle());
            description.setText(tutorialManager.getCurrentModel().getIdDescription());
            icon.setBackgroundResource(tutorialManager.getCurrentModel().getIdIcon());
            if (tutorialManager.isEnded()) {
                rightButton.setText(R.string.close);
                rightButton.setText("" + rightButton.getText().toString().toUpperCase());
                leftButton.setVisibility(View.GONE);
            }
        });
        // Resets before dismissing so the next showing starts at the first screen.
        rightButton.setOnClickListener(view -> {
            tutorialManager.reset();
            dismiss();
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so onCreate has already filled the arrays that reset
        // reads.
        if (tutorialManager != null) {
            tutorialManager.reset();
        }
    }
}
