/*
 * Builds random strings from the 62 digits and ASCII letters in CHARS.
 */
package com.galmeno.base.utils;

import java.util.Random;

/**
 * 随机串
 */
public class RandomUtil {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final Random RANDOM = new Random();

    /**
     * length random letters and digits.
     */
    public static String getRandString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each position picks one of the 62 characters with equal chance. A length of 0 gives
            // "", and a negative length throws when the builder is created.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
