// Stand-in for Google Play services' fitness HistoryApi: totals and summaries of the data points a run recorded.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * Answers come only from points passed to record, not from stored Fit history, and both reads
 * ignore their client; each total is one point summing every recorded point of that type that
 * overlaps the interval.
 */
public class HistoryApi {
    private static final List<DataPoint> RECORDED = new ArrayList<>();

    public static void record(DataType type, long startMillis, long endMillis, Number... values) {
        DataPoint point = new DataPoint(type, startMillis, endMillis);
        for (int i = 0; i < values.length; i++) add(point, type.getFields().get(i), values[i].doubleValue());
        synchronized (RECORDED) {
            RECORDED.add(point);
        }
    }

    public static void clearRecorded() {
        synchronized (RECORDED) {
            RECORDED.clear();
        }
    }

    public PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long start = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_YEAR, 1);
        return new PendingResult<>(new DailyTotalResult(total(dataType, start, day.getTimeInMillis())));
    }

    public PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request) {
        long start = request.getStartTime(TimeUnit.MILLISECONDS), end = request.getEndTime(TimeUnit.MILLISECONDS);
        long step = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (step <= 0) step = Math.max(1, end - start);
        List<Bucket> buckets = new ArrayList<>();
        for (long s = start; s < end; s += step) {
            long e = Math.min(s + step, end);
            List<DataSet> sets = new ArrayList<>();
            for (DataType type : request.getAggregatedDataTypes()) sets.add(type == DataType.TYPE_ACTIVITY_SEGMENT ? summary(s, e) : total(type, s, e));
            buckets.add(new Bucket(sets));
        }
        return new PendingResult<>(new DataReadResult(buckets));
    }

    private static void add(DataPoint point, Field field, double amount) {
        Value value = point.getValue(field);
        if (field.getFormat() == Field.FORMAT_INT32) value.setInt(value.asInt() + (int) amount);
        else value.setFloat(value.asFloat() + (float) amount);
    }

    private static List<DataPoint> recorded(DataType type, long start, long end) {
        List<DataPoint> out = new ArrayList<>();
        synchronized (RECORDED) {
            for (DataPoint p : RECORDED) {
                if (p.getDataType() == type && p.getStartTime(TimeUnit.MILLISECONDS) < end && p.getEndTime(TimeUnit.MILLISECONDS) > start) out.add(p);
            }
        }
        return out;
    }

    private static DataSet total(DataType type, long start, long end) {
        DataPoint total = new DataPoint(type, start, end);
        for (DataPoint p : recorded(type, start, end)) {
            for (Field f : type.getFields()) add(total, f, f.getFormat() == Field.FORMAT_INT32 ? p.getValue(f).asInt() : p.getValue(f).asFloat());
        }
        return new DataSet(type, Collections.singletonList(total));
    }

    private static DataSet summary(long start, long end) {
        Map<Integer, DataPoint> byActivity = new TreeMap<>();
        for (DataPoint p : recorded(DataType.TYPE_ACTIVITY_SEGMENT, start, end)) {
            int activity = p.getValue(Field.FIELD_ACTIVITY).asInt();
            DataPoint s = byActivity.get(activity);
            if (s == null) {
                byActivity.put(activity, s = new DataPoint(DataType.AGGREGATE_ACTIVITY_SUMMARY, start, end));
                s.getValue(Field.FIELD_ACTIVITY).setInt(activity);
            }
            long overlap = Math.min(p.getEndTime(TimeUnit.MILLISECONDS), end) - Math.max(p.getStartTime(TimeUnit.MILLISECONDS), start);
            add(s, Field.FIELD_DURATION, overlap);
            add(s, Field.FIELD_NUM_SEGMENTS, 1);
        }
        return new DataSet(DataType.AGGREGATE_ACTIVITY_SUMMARY, new ArrayList<>(byActivity.values()));
    }
}
