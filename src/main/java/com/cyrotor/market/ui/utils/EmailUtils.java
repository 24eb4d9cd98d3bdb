/*
 * Looks through the accounts AccountManager reports and overwrites the result with each name that
 * matches Android's email pattern, so the last match in the returned order is kept.
 */
package com.cyrotor.market.ui.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.util.Patterns;

import java.util.regex.Pattern;

public class EmailUtils {

    /**
     * Returns the last device account whose name is an email address, or null.
     */
    public static String getEmailAddress(Context context) {
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Account[] accounts = AccountManager.get(context).getAccounts();
        String accountName = null;
        // Example: for names [first email, a non-email name, second email] the second email is
        // returned; with no match or no accounts the result stays null.
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                accountName = account.name;
            }
        }
        return accountName;
    }
}
