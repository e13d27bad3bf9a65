package com.galmeno.base.utils;

import android.content.Context;

/**
 * 资源读取；应用启动时须先调用 init
 */
public class UIUtils {
    private static Context context;

    /**
     * Called once by the Application before any other method; the application context is kept.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static int getColor(int colorId) {
        return context.getResources().getColor(colorId);
    }

    /**
     * The dimension in whole pixels.
     */
    public static int getDimens(int dimenId) {
        return context.getResources().getDimensionPixelSize(dimenId);
    }

    public static String getString(int stringId) {
        return context.getResources().getString(stringId);
    }
}
