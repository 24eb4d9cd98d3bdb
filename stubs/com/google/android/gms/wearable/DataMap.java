// Stand-in for Google Play services' DataMap: getters give 0/null for an absent key or a value of another type.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataMap {
    /**
     * Only String, long and Asset values can be put here, while the library takes many more types.
     */
    private final Map<String, Object> map = new HashMap<>();

    public void putAll(DataMap dataMap) {
        map.putAll(dataMap.map);
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }

    public void putLong(String key, long value) {
        map.put(key, value);
    }

    public void putAsset(String key, Asset value) {
        map.put(key, value);
    }

    public String getString(String key) {
        Object v = map.get(key);
        return v instanceof String ? (String) v : null;
    }

    public long getLong(String key) {
        Object v = map.get(key);
        return v instanceof Long ? (Long) v : 0L;
    }

    public Asset getAsset(String key) {
        Object v = map.get(key);
        return v instanceof Asset ? (Asset) v : null;
    }

    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
