// Stand-in for Google Play services' fitness DataReadRequest (aggregated reads bucketed by time).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The output type passed to aggregate is dropped, and build accepts any range or bucketing, where
 * Play services throws on a missing time range or on aggregation without buckets.
 */
public class DataReadRequest {
    private final List<DataType> aggregated;
    private final long start, end, bucket;

    private DataReadRequest(Builder b) {
        aggregated = b.aggregated;
        start = b.start;
        end = b.end;
        bucket = b.bucket;
    }

    public List<DataType> getAggregatedDataTypes() {
        return aggregated;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(start, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(end, TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(TimeUnit timeUnit) {
        return timeUnit.convert(bucket, TimeUnit.MILLISECONDS);
    }

    public static class Builder {
        private final List<DataType> aggregated = new ArrayList<>();
        private long start, end, bucket;

        public Builder aggregate(DataType inputDataType, DataType outputDataType) {
            aggregated.add(inputDataType);
            return this;
        }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            bucket = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            this.start = timeUnit.toMillis(start);
            this.end = timeUnit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            return new DataReadRequest(this);
        }
    }
}
