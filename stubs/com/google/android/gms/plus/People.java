// Stand-in for Google Play services' Plus People API: the person of the device's first "com.google" account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

import java.nio.charset.Charset;
import java.util.Locale;
import java.util.UUID;

public class People {
    /**
     * The name is guessed from the account's local part, split on . _ - +: the first piece is the
     * given name and the rest is the family name.
     */
    public Person getCurrentPerson(GoogleApiClient client) {
        String account = Plus.AccountApi.getAccountName(client);
        if (account == null) return null;
        String[] parts = account.split("@")[0].split("[._\\-+]+");
        StringBuilder family = new StringBuilder();
        for (int i = 1; i < parts.length; i++) family.append(i > 1 ? " " : "").append(capitalize(parts[i]));
        long id = UUID.nameUUIDFromBytes(account.getBytes(Charset.forName("UTF-8"))).getMostSignificantBits() & Long.MAX_VALUE;
        return new Person(String.valueOf(id), capitalize(parts[0]), family.toString());
    }

    private static String capitalize(String s) {
        return s.isEmpty() ? s : s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }
}
