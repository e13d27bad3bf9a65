/*
 * Singleton that returns the display size in pixels, read from the system resources, so no Context
 * is needed.
 */
package com.galmeno.base.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸（像素）
 */
public class ScreenManager {
    private static final ScreenManager INSTANCE = new ScreenManager();

    private ScreenManager() {
    }

    public static ScreenManager getInstance() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
