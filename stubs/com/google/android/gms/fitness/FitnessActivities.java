// Stand-in for Google Play services' FitnessActivities (activity codes 0-8; 7 is walking).
package com.google.android.gms.fitness;

public class FitnessActivities {
    public static final String WALKING = "walking";
    private static final String[] NAMES = {"in_vehicle", "biking", "on_foot", "still", "unknown", "tilting", "unknown", WALKING, "running"};

    public static String getName(int activity) {
        return activity >= 0 && activity < NAMES.length ? NAMES[activity] : "unknown";
    }
}
