/*
 * Gives a view a 4dp elevation, converted to pixels by the screen density; for example, a density
 * of 2.0 gives 8px.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * 卡片阴影
 */
public class ShadowUtils {

    public static void setShadow(Context context, View view) {
        ViewCompat.setElevation(view, 4 * context.getResources().getDisplayMetrics().density);
    }
}
