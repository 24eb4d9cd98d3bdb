/*
 * Mutable holder for fitness totals: calories, step count, distance and a duration, each with a
 * getter and setter.
 */
package com.cyrotor.market.model;

public class FitData {

    float cal;
    int steps;
    /**
     * Distance is kept in metres; conversion to a display unit happens elsewhere.
     */
    float distanceInMeters;
    long duration;

    public float getCal() {
        return cal;
    }

    public void setCal(float cal) {
        this.cal = cal;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getDistanceInMeters() {
        return distanceInMeters;
    }

    public void setDistanceInMeters(float distanceInMeters) {
        this.distanceInMeters = distanceInMeters;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
