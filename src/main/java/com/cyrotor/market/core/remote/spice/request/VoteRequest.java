/*
 * Submits a rate for one face and returns the Vote the service answers with.
 */
package com.cyrotor.market.core.remote.spice.request;

import com.cyrotor.market.core.remote.spice.MarketFaceRequest;
import com.cyrotor.market.model.Vote;

public class VoteRequest extends MarketFaceRequest<Vote> {

    private int faceId;
    private int rate;

    /**
     * Leaves faceId and rate at 0, and those values are then sent as they are.
     */
    public VoteRequest() {
        super(Vote.class);
    }

    public VoteRequest(int faceId, int rate) {
        super(Vote.class);
        this.faceId = faceId;
        this.rate = rate;
    }

    @Override
    public Vote loadDataFromNetwork() throws Exception {
        return getService().vote(faceId, rate);
    }
}
