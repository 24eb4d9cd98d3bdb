// Stand-in for Google Play services' Node: one side of the in-process Hub.
package com.google.android.gms.wearable;

public class Node {
    private final String id, displayName;

    Node(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "Node{" + displayName + ", id=" + id + "}";
    }
}
