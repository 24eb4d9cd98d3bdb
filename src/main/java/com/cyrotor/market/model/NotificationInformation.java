/*
 * Gson target for push payloads; released_count keeps its snake_case name so it matches the JSON
 * key without an annotation.
 */
package com.cyrotor.market.model;

public class NotificationInformation {

    private int[] faces;
    /**
     * GcmListenerMessege compares this with the locally known face count to decide whether to
     * notify.
     */
    private int released_count;
    private String type;

    public void setFaces(int[] faces) {
        this.faces = faces;
    }

    public void setReleased_count(int released_count) {
        this.released_count = released_count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int[] getFaces() {
        return faces;
    }

    public int getReleased_count() {
        return released_count;
    }

    public String getType() {
        return type;
    }
}
