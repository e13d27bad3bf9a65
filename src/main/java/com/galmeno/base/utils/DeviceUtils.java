/*
 * Reads this app's version name and version code from the package manager, and passes the status
 * bar height request through to PublicUtils.
 */
package com.galmeno.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 设备与应用版本信息
 */
public class DeviceUtils {

    public static int getStatusBarHeight(Context context) {
        return PublicUtils.getStatusBarHeight(context);
    }

    /**
     * The versionName of this app, or "" when the package manager has none.
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Gives 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
