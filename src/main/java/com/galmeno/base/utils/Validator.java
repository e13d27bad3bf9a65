package com.galmeno.base.utils;

import java.util.regex.Pattern;

/**
 * 表单校验
 */
public class Validator {
    private static final Pattern CHAR_AND_NUMBER = Pattern.compile("^[A-Za-z0-9]+$");
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Only letters and digits, at least one character.
     */
    public static boolean isCharAndNumber(String text) {
        return text != null && CHAR_AND_NUMBER.matcher(text).matches();
    }

    /**
     * Eleven digits starting 13 to 19.
     */
    public static boolean isMobileExact(String text) {
        return text != null && MOBILE_EXACT.matcher(text).matches();
    }
}
