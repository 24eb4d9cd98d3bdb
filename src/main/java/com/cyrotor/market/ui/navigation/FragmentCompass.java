/*
 * Every shown State is committed as a replace in the container and pushed on the back stack under
 * the State's name, and the listener hears of each move once the commit is queued. pop relies on
 * those entry names, turning them back into States to report which screen is on top.
 */
package com.cyrotor.market.ui.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.cyrotor.market.R;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

/**
 * Shows State fragments in R.id.container. A branch switch clears the back stack and puts the
 * new root on it; add() goes on top. pop() at the root finishes the activity.
 */
public class FragmentCompass {

    public enum Action {
        SWITCH_BRANCH, ADD, POP
    }

    public interface OnTransactionListener {
        void onTransactionDone(State state, Action action);
    }

    private final BaseActivity activity;
    private OnTransactionListener onTransactionListener;

    public FragmentCompass(BaseActivity activity) {
        this.activity = activity;
    }

    public void setOnTransactionListener(OnTransactionListener onTransactionListener) {
        this.onTransactionListener = onTransactionListener;
    }

    public void switchBranch(State state) {
        switchBranch(state, null);
    }

    public void switchBranch(State state, Bundle bundle) {
        // Popping with a null name and INCLUSIVE removes every entry, so after the switch the
        // stack holds only the new root.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        show(state, bundle, Action.SWITCH_BRANCH);
    }

    public void add(State state, Bundle bundle) {
        show(state, bundle, Action.ADD);
    }

    public void pop() {
        FragmentManager fragmentManager = getFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        // Example: with entries [HOME_FRAGMENT, SETTINGS, FACE_DETAILS] the count is 3, so the top
        // is popped and the entry at index 1, SETTINGS, is reported; index count - 2 names the new
        // top whether or not the asynchronous pop has run yet.
        if (count > 1) {
            fragmentManager.popBackStack();
            notifyListener(State.valueOf(fragmentManager.getBackStackEntryAt(count - 2).getName()), Action.POP);
        } else {
            // With one entry or none there is no screen underneath, so the activity closes.
            activity.finish();
        }
    }

    public Fragment getCurrentFragment() {
        return getFragmentManager().findFragmentById(R.id.container);
    }

    private void show(State state, Bundle bundle, Action action) {
        // Needs a State with a fragment class; RATE_US has none and its getClazzName gives null.
        Fragment fragment = Fragment.instantiate(activity, state.getClazzName(), bundle);
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(state.name())
                .commit();
        // commit only schedules the transaction, so the listener may hear of it before the
        // fragment is attached.
        notifyListener(state, action);
    }

    private void notifyListener(State state, Action action) {
        if (onTransactionListener != null) {
            onTransactionListener.onTransactionDone(state, action);
        }
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
