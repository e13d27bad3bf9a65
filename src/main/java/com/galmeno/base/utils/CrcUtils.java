package com.galmeno.base.utils;

import java.nio.charset.Charset;

/**
 * 按 ticket 还原非明文响应体
 */
public class CrcUtils {

    /**
     * Returns the len bytes of data from offset, each XOR-ed with the key's UTF-8 bytes in turn.
     * An empty key returns the bytes unchanged.
     */
    public static byte[] decrypt(byte[] data, String key, int offset, int len) {
        byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            byte b = data[offset + i];
            out[i] = keyBytes.length == 0 ? b : (byte) (b ^ keyBytes[i % keyBytes.length]);
        }
        return out;
    }
}
