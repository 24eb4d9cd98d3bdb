// Stand-in for Google Play services' PutDataRequest: a path and the DataMap to put there.
package com.google.android.gms.wearable;

public class PutDataRequest {
    private final String path;
    final DataMap map = new DataMap();

    PutDataRequest(String path, DataMap dataMap) {
        this.path = path;
        map.putAll(dataMap);
    }

    public String getPath() {
        return path;
    }
}
