/*
 * Estimates the day of the lunar cycle from a date's day, month and year with a closed arithmetic
 * formula.
 */
package com.talsavik.android.wearable.util;

import com.ustwo.clockwise.WatchFaceTime;

public class MoonDayUtils {

    /**
     * Возвращает приблизительный день лунного цикла для заданной даты.
     *
     * @param watchFaceTime
     */
    public static int get(WatchFaceTime watchFaceTime) {
        int day = watchFaceTime.monthDay;
        int m = watchFaceTime.month;
        int y = watchFaceTime.year;

        // Months up to 2 are counted as months 13 and 14 of the previous year.
        if (m <= 2) {
            y--;
            m += 12;
        }
        double v = (Math.floor((1.0 * y) / 100d));
        double a = (Math.floor(1.0 * v / 3d)) + (Math.floor(v / 4d)) + 6 - v;

        double s1 = (1.0 * y) / (1.0 * 19);
        double s2 = (int) s1;
        double b = 209 * (s1 - s2);

        // For day 10, month 5 and year 2020: v = 20, a = 6 + 5 + 6 − 20 = −3, b = 209 × 0.3158 ≈
        // 66 and base = 78. Then 30 × 0.6 + 1 gives 19.
        double base = m + b + day + a;
        double moonPhase = Math.round(30 * ((base / 30) - (int) (base / 30)) + 1);
        return (int) moonPhase;
    }

}
