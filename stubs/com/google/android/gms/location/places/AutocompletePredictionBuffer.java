// Stand-in for Google Play services' AutocompletePredictionBuffer.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class AutocompletePredictionBuffer extends AbstractDataBuffer<AutocompletePrediction> implements Result {
    AutocompletePredictionBuffer(List<AutocompletePrediction> items) {
        super(items);
    }

    @Override
    public Status getStatus() {
        // Always status code 0, whatever the query gave.
        return new Status(0);
    }
}
