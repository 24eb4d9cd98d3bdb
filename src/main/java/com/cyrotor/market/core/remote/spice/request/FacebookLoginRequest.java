/*
 * Logs in on the server with a Facebook user id and access token and returns the resulting
 * Session.
 */
package com.cyrotor.market.core.remote.spice.request;

import android.app.Activity;

import com.cyrotor.market.core.remote.spice.MarketFaceRequest;
import com.cyrotor.market.model.Session;

public class FacebookLoginRequest extends MarketFaceRequest<Session> {

    private String id;
    private String token;
    private Activity context;

    /**
     * id is the Facebook user id and token its access token, in the order FaceBookSessionHelper
     * passes them.
     */
    public FacebookLoginRequest(Activity context ,String id, String token) {
        super(Session.class);
        this.context = context;
        this.id = id;
        this.token = token;
    }

    @Override
    public Session loadDataFromNetwork() throws Exception {
        return getService().fbLogin(id, token);
    }
}
