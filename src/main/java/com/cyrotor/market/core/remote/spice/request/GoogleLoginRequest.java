/*
 * loadDataFromNetwork, which RoboSpice runs off the main thread, calls the service's googleLogin
 * with the stored person id and account name and returns the Session it produces.
 */
package com.cyrotor.market.core.remote.spice.request;

import android.app.Activity;

import com.cyrotor.market.core.remote.spice.MarketFaceRequest;
import com.cyrotor.market.model.Session;

/**
 * Exchanges the Google+ person id and account name (sent as access_token) for a Session.
 */
public class GoogleLoginRequest extends MarketFaceRequest<Session> {

    private String id;
    private String token;
    private Activity context;

    public GoogleLoginRequest(Activity context ,String personId, String accountName) {
        super(Session.class);
        this.context = context;
        this.id = personId;
        // The account name is kept in the field named token.
        this.token = accountName;
    }

    @Override
    public Session loadDataFromNetwork() throws Exception {
        // Any exception thrown by the service propagates to RoboSpice, which reports it as a
        // request failure.
        return getService().googleLogin(id, token);
    }
}
