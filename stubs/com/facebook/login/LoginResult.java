// Stand-in for com.facebook.login.LoginResult (Facebook SDK 4.x).
package com.facebook.login;

import com.facebook.AccessToken;

import java.util.Set;

/**
 * The two permission sets are dropped here; the SDK class keeps and returns them.
 */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken, Set<String> recentlyGrantedPermissions, Set<String> recentlyDeniedPermissions) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
