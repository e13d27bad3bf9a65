/*
 * Detects gzip-compressed byte arrays and inflates them into plain bytes.
 */
package com.galmeno.base.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * gzip 响应体
 */
public class ZipUtils {

    /**
     * True when the bytes start with the gzip magic number 1f 8b.
     */
    public static boolean isBytesGZIPCompressed(byte[] bytes) {
        // Needs at least two bytes. The cast is required because 0x8b is above the range of a
        // signed byte.
        return bytes != null && bytes.length >= 2 && bytes[0] == (byte) 0x1f && bytes[1] == (byte) 0x8b;
    }

    public static byte[] unGzip(byte[] bytes) throws IOException {
        // The constructor reads the gzip header at once, so bytes that are not gzip throw an
        // IOException here.
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // Closing the gzip stream also closes the array stream it wraps.
            in.close();
        }
    }
}
