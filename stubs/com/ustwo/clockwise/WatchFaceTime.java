// Stand-in for com.ustwo.clockwise.WatchFaceTime (ustwo Clockwise library): a Time that also keeps milliseconds and the 12-hour hour.
package com.ustwo.clockwise;

import android.text.format.Time;

public class WatchFaceTime extends Time {
    public int millis;
    public int hour12;

    @Override
    public void setToNow() {
        long now = System.currentTimeMillis();
        set(now);
        millis = (int) (now % 1000);
        hour12 = hour % 12;
    }
}
