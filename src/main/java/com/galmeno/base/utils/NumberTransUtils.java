package com.galmeno.base.utils;

import java.text.DecimalFormat;

/**
 * 数字格式
 */
public class NumberTransUtils {

    /**
     * Two decimal places: 2.5f gives "2.50".
     */
    public static String doubleKeepTwo(float value) {
        return new DecimalFormat("0.00").format(value);
    }
}
