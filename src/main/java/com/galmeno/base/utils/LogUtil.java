/*
 * Writes debug and error logs under one fixed tag; String.valueOf turns a null message into
 * "null".
 */
package com.galmeno.base.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "galmeno";

    public static void logD(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logE(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
