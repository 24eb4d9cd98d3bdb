// Stand-in for Google Play services' PlaceBuffer.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class PlaceBuffer extends AbstractDataBuffer<Place> implements Result {
    PlaceBuffer(List<Place> items) {
        super(items);
    }

    @Override
    public Status getStatus() {
        // Always status code 0, whatever the lookup found.
        return new Status(0);
    }
}
