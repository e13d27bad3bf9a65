/*
 * Adds up the sizes of all files under a folder, recursively, and formats the total with a unit
 * from B to GB.
 */
package com.galmeno.base.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Total size of the files under folder, e.g. "0B", "12.50KB", "3.20MB".
     */
    public static String getFolderSizeString(File folder) {
        double size = getFolderSize(folder);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the size is under 1024 or the unit is GB. For example, 3,355,443
        // bytes becomes 3276.80 KB and then "3.20MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        if (unit == 0) {
            // Bytes are shown as a whole number with no decimals.
            return (long) size + units[0];
        }
        return new DecimalFormat("0.00").format(size) + units[unit];
    }

    private static long getFolderSize(File file) {
        // A null or missing file counts as 0, so a missing folder shows "0B".
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles gives null when the directory cannot be listed; such a folder adds nothing to
        // the total.
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
