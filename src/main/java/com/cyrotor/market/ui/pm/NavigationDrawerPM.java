/*
 * Supplies the navigation drawer with three things: an email-shaped account name from the device,
 * the State matching the fragment now shown, and the active watch face from stored settings.
 */
package com.cyrotor.market.ui.pm;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.util.Patterns;

import com.cyrotor.market.model.Face;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.navigation.State;

import java.util.regex.Pattern;

import javax.inject.Inject;

public class NavigationDrawerPM extends BasePresentation<BasePresentation.View<NavigationDrawerPM>> {

    @Inject
    protected SettingsManager settingsManager;

    public NavigationDrawerPM(View activity) {
        super(activity);
    }

    /**
     * Keeps the last account name that matches the email pattern, so the later of several matches
     * wins. Returns null if no account matches or there are no accounts.
     */
    public String getEmailAddress() {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        AccountManager accountManager = AccountManager.get(activityRouter.getContext());
        Account[] accounts = accountManager.getAccounts();
        String accountName = null;
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                accountName = account.name;
            }
        }
        return accountName;
    }

    public State getCurrentState() {
        // If getCurrentFragment returns null, getClass throws NullPointerException.
        String currentFragmentName = fragmentCompass.getCurrentFragment().getClass().getName();
        return State.restoreByClass(currentFragmentName);
    }

    public Face getActiveWatchFace(){
        return settingsManager.getActualFace().get();
    }
}
