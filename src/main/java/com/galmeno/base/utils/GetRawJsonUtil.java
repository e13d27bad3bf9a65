/*
 * Reads a raw resource fully into memory in 4 KB chunks, then decodes it as UTF-8.
 */
package com.galmeno.base.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 res/raw 下的 Json 文件
 */
public class GetRawJsonUtil {

    /**
     * The whole raw file as UTF-8 text, or null if it cannot be read.
     */
    public static String getJson(Context context, int rawId) {
        InputStream in = null;
        try {
            in = context.getResources().openRawResource(rawId);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once at the end, so a multi-byte character split across two reads
            // is still decoded correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure is logged, and the caller gets null instead of an exception.
            LogUtil.logE(e.getMessage());
            return null;
        } finally {
            // Closing in finally releases the stream on both the success and the failure path; an
            // error while closing is ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
