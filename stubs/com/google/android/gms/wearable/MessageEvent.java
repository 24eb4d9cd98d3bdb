// Stand-in for Google Play services' MessageEvent.
package com.google.android.gms.wearable;

public class MessageEvent {
    private final int requestId;
    private final String path, sourceNodeId;
    private final byte[] data;

    MessageEvent(int requestId, String path, byte[] data, String sourceNodeId) {
        this.requestId = requestId;
        this.path = path;
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getPath() {
        return path;
    }

    public byte[] getData() {
        return data;
    }

    public String getSourceNodeId() {
        return sourceNodeId;
    }

    @Override
    public String toString() {
        return "MessageEvent[" + requestId + "," + path + ", size=" + (data == null ? "null" : data.length) + "]";
    }
}
