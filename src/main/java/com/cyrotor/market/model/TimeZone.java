package com.cyrotor.market.model;

import com.google.gson.annotations.SerializedName;

/**
 * Time zone answer for a place; timeZoneId is an Olson id such as "Australia/Currie".
 */
public class TimeZone {

    // Google's key, kept for the snake-case Gson too.
    @SerializedName("timeZoneId")
    String timeZoneId;

    public String getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
