/*
 * Rounds a float to a given number of decimal places, rounding halves up.
 */
package com.cyrotor.market.ui.utils;

import java.math.BigDecimal;

public class MathUtils {

    /**
     * Rounding the float's printed digits rather than its binary value turns 1.005f with precise 2
     * into 1.01 instead of 1.0.
     */
    public static float roundResult(float d, int precise) {
        return new BigDecimal(d + "").setScale(precise, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
