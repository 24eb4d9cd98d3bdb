// Stand-in for com.ustwo.clockwise.util.TimeUtil (ustwo Clockwise library): hand angles in degrees clockwise from 12.
package com.ustwo.clockwise.util;

import com.ustwo.clockwise.WatchFaceTime;

/**
 * Hours count 30° and minutes 6°, so 3:30:00 puts the hour hand at 105°.
 */
public class TimeUtil {

    public static float getHourDegrees(WatchFaceTime time) {
        return (time.hour12 + time.minute / 60f + time.second / 3600f) * 30f;
    }

    public static float getMinuteDegrees(WatchFaceTime time) {
        return (time.minute + time.second / 60f) * 6f;
    }

    public static float getSecondDegrees(WatchFaceTime time) {
        return getSecondDegrees(time.second + time.millis / 1000f);
    }

    public static float getSecondDegrees(float seconds) {
        return seconds * 6f;
    }
}
