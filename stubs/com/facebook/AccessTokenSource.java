// Stand-in for com.facebook.AccessTokenSource (Facebook SDK 4.x).
package com.facebook;

public enum AccessTokenSource {
    NONE, FACEBOOK_APPLICATION_WEB, WEB_VIEW, TEST_USER
}
