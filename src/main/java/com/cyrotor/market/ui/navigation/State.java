/*
 * Each navigable screen with a title string resource, a drawer icon resource and the fragment
 * class FragmentCompass instantiates. FragmentCompass stores name() as the back-stack entry name
 * and reads it back with valueOf, so entry names and constant names must stay in step;
 * restoreByClass maps a fragment's class name back to its constant.
 */
package com.cyrotor.market.ui.navigation;

import android.support.v4.app.Fragment;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.view.fragment.CreditsFragment;
import com.cyrotor.market.ui.view.fragment.DevPreviewFragment;
import com.cyrotor.market.ui.view.fragment.DevUserFacesFragment;
import com.cyrotor.market.ui.view.fragment.HomeFragment;
import com.cyrotor.market.ui.view.fragment.SendFeedbackFragment;
import com.cyrotor.market.ui.view.fragment.SettingsFragment;
import com.cyrotor.market.ui.view.fragment.details.FaceDetailsFragment;
import com.cyrotor.market.ui.view.fragment.tutorial.ParentTutorialFragment;

/**
 * Screens the FragmentCompass can show, with their title, drawer icon and fragment class.
 * RATE_US has no fragment: it opens the store page.
 */
public enum State {
    HOME_FRAGMENT(R.string.nav_home, R.drawable.ic_nav_home, HomeFragment.class),
    TUTORIAL(R.string.nav_tutorial, R.drawable.ic_nav_tutorial, ParentTutorialFragment.class),
    SEND_FEEDBACK(R.string.nav_send_feedback, R.drawable.ic_nav_send_feedback, SendFeedbackFragment.class),
    CREDITS(R.string.nav_credits, R.drawable.ic_nav_credits, CreditsFragment.class),
    /**
     * With a null class, getClazzName returns null and restoreByClass never matches this constant.
     */
    RATE_US(R.string.nav_rate_us, R.drawable.ic_nav_rate_us, null),
    DEV_FACES(R.string.nav_dev_faces, R.drawable.ic_nav_dev_faces, DevUserFacesFragment.class),
    SETTINGS(R.string.nav_settings, R.drawable.ic_nav_settings, SettingsFragment.class),
    FACE_DETAILS(R.string.nav_face_details, R.drawable.ic_nav_face_details, FaceDetailsFragment.class),
    DEV_PREVIEW(R.string.nav_dev_preview, R.drawable.ic_nav_dev_preview, DevPreviewFragment.class);

    private final int title;
    private final int drawableId;
    private final Class<? extends Fragment> clazz;

    State(int title, int drawableId, Class<? extends Fragment> clazz) {
        this.title = title;
        this.drawableId = drawableId;
        this.clazz = clazz;
    }

    public int getTitle() {
        return title;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getClazzName() {
        // Returns null for RATE_US; the other constants give the fully qualified name that
        // Fragment.instantiate expects.
        return clazz == null ? null : clazz.getName();
    }

    /**
     * The state whose fragment has this fully qualified class name, or null.
     */
    public static State restoreByClass(String clazzName) {
        // Scan in declaration order; each fragment class appears in one constant only, so the
        // first match is the only one, and a null argument returns null because equals(null) is
        // false.
        for (State state : values()) {
            if (state.clazz != null && state.clazz.getName().equals(clazzName)) {
                return state;
            }
        }
        return null;
    }
}
