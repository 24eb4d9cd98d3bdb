package com.cyrotor.market.core.remote.spice.request;

import com.cyrotor.market.core.remote.spice.MarketFaceRequest;

/**
 * Sends m through sendMessageBag. The call returns no response object.
 */
public class SendBugMessageRequest extends MarketFaceRequest<Void> {

    private String m;

    public SendBugMessageRequest(String m) {
        super(Void.class);
        this.m = m;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().sendMessageBag(m);
    }
}
