package com.cyrotor.market.core.remote.spice.request;

import com.cyrotor.market.core.remote.spice.MarketFaceRequest;

/**
 * Sends message through sendMessageBag. The call returns no response object.
 */
public class SendBugMessageRequest extends MarketFaceRequest<Void> {

    private String message;

    public SendBugMessageRequest(String message) {
        super(Void.class);
        this.message = message;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        return getService().sendMessageBag(message);
    }
}
