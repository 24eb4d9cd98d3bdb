// Stand-in for com.facebook.FacebookCallback (Facebook SDK 4.x).
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
