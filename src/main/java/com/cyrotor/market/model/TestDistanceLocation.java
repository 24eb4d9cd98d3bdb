/*
 * Plain value holder for one distance computation: a start point and an end point in latitude and
 * longitude, with the computed distance stored as text rather than as a number.
 */
package com.cyrotor.market.model;

/**
 * The watch's last distance-to-home computation, kept for diagnostics.
 */
public class TestDistanceLocation {

    double fromLat;
    double fromLong;
    double toLat;
    double toLong;
    String distance;

    public TestDistanceLocation(double fromLat, double fromLong, double toLat, double toLong, String distance) {
        this.fromLat = fromLat;
        this.fromLong = fromLong;
        this.toLat = toLat;
        this.toLong = toLong;
        this.distance = distance;
    }
}
