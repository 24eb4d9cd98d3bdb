// Stand-in for Google Play services' fitness DataPoint: one value per field of its type over a time interval.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Every field starts at zero; getValue of a field outside the type gives null here, where Play
 * services throws.
 */
public final class DataPoint {
    private final DataType dataType;
    private final long start, end;
    private final Map<Field, Value> values = new HashMap<>();

    public DataPoint(DataType dataType, long startMillis, long endMillis) {
        this.dataType = dataType;
        this.start = startMillis;
        this.end = endMillis;
        for (Field f : dataType.getFields()) values.put(f, new Value(f.getFormat()));
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(start, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(end, TimeUnit.MILLISECONDS);
    }

    public Value getValue(Field field) {
        return values.get(field);
    }
}
