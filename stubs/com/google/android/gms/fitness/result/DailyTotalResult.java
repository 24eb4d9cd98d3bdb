// Stand-in for Google Play services' fitness DailyTotalResult.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

/**
 * getStatus here always reports success.
 */
public class DailyTotalResult implements Result {
    private final DataSet total;

    public DailyTotalResult(DataSet total) {
        this.total = total;
    }

    public DataSet getTotal() {
        return total;
    }

    @Override
    public Status getStatus() {
        return new Status(0);
    }
}
