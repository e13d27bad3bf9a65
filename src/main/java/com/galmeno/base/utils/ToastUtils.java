package com.galmeno.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void show(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * duration is a Toast length or milliseconds; over 2000 ms shows the long toast.
     */
    public static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(context, text, length).show();
    }
}
