/*
 * Converts dp to pixels using the display density. dpToPxInt rounds the result, so 3 dp at density
 * 1.5 gives 4.5 and then 5.
 */
package com.galmeno.base.utils;

import android.content.Context;

/**
 * dp 换算
 */
public class ScreenUtils {

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, int dp) {
        return Math.round(dpToPx(context, dp));
    }
}
