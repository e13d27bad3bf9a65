/*
 * Reads and writes typed values in one private SharedPreferences file named zelyyconfig, which is
 * looked up again on every call. Each put commits a single key through apply. The getters without
 * a default use -1 for numbers and false for booleans.
 */
package com.galmeno.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，文件 zelyyconfig
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "zelyyconfig";

    private static SharedPreferences sp(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value, but a process crash before the disk write can lose it.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        // Reading a key that was stored with another type throws ClassCastException; the same
        // holds for every typed getter here.
        return sp(context).getString(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * -1 when the key was never written.
     */
    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // The defaultValue is returned only when the key is absent.
        return sp(context).getInt(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * -1 when the key was never written.
     */
    public static long getLong(Context context, String key) {
        return getLong(context, key, -1L);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return sp(context).getLong(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * false when the key was never written.
     */
    public static boolean getBoolean(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }
}
