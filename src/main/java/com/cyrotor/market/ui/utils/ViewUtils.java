/*
 * Converts dp to whole pixels using the screen density, rounding to nearest; 10 dp at density 1.5
 * gives 15.
 */
package com.cyrotor.market.ui.utils;

import android.content.Context;
import android.util.TypedValue;

public class ViewUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
