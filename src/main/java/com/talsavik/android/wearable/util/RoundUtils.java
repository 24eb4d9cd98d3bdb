package com.talsavik.android.wearable.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RoundUtils {

    /**
     * Rounds half up to the given number of decimal places, e.g. 1.25 with 1 place gives 1.3.
     */
    public static double round(float value, int places) {
        return new BigDecimal(Float.toString(value)).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }
}
