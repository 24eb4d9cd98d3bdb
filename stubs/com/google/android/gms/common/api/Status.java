// Stand-in for Google Play services' Status.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * getResolution is always null here, unlike Play services' stored PendingIntent.
 */
public final class Status implements Result {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public PendingIntent getResolution() {
        return null;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
