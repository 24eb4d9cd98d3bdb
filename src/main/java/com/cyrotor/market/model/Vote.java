package com.cyrotor.market.model;

import com.google.gson.annotations.SerializedName;

/**
 * Rating summary of a face; counters holds the number of 1..5 star votes.
 */
public class Vote {

    float avg;
    int count;
    int[] counters;
    @SerializedName("current_user_rate")
    float currentUserRate;

    public float getAvg() {
        return avg;
    }

    public int getCount() {
        return count;
    }

    public int[] getCounters() {
        return counters;
    }

    public float getCurrentUserRate() {
        return currentUserRate;
    }
}
