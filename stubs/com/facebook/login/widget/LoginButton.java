// Stand-in for com.facebook.login.widget.LoginButton (Facebook SDK 4.x): a click signs in the account of the current
// AccessToken (onSuccess), or is cancelled when none is set (onCancel).
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.Collections;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> login());
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    private void login() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (callback == null) return;
        if (token == null) callback.onCancel();
        else callback.onSuccess(new LoginResult(token, Collections.<String>emptySet(), Collections.<String>emptySet()));
    }
}
