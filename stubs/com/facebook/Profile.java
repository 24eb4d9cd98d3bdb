// Stand-in for com.facebook.Profile (Facebook SDK 4.x): the signed-in user's public profile, set by the run.
package com.facebook;

import android.net.Uri;

/**
 * The current profile is only a static field here, whereas the SDK's setCurrentProfile also caches
 * it and broadcasts the change.
 */
public final class Profile {
    private static Profile currentProfile;
    private final String id, firstName, middleName, lastName, name;
    private final Uri linkUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.linkUri = linkUri;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public Uri getLinkUri() {
        return linkUri;
    }
}
