/*
 * Returns the absolute path of the primary external storage directory.
 */
package com.galmeno.base.utils;

import android.os.Environment;

/**
 * 外部存储
 */
public class SdcardUtils {

    public String getSDPATH() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
