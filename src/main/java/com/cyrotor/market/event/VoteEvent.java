/*
 * Event carrying one FaceWrapper, whose equality depends only on its wrapped Face.
 */
package com.cyrotor.market.event;

import com.cyrotor.market.model.FaceWrapper;

public class VoteEvent {
    private FaceWrapper face;

    public VoteEvent(FaceWrapper face) {
        this.face = face;
    }

    public FaceWrapper getFace() {
        return face;
    }
}
