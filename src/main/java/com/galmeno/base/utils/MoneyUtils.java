package com.galmeno.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额换算：分 <-> 元
 */
public class MoneyUtils {
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    /**
     * Fen to yuan without trailing zeros of the division: 12345 gives "123.45", 10000 gives
     * "100", 150 gives "1.5".
     */
    public static String changeF2Y(long fen) {
        return BigDecimal.valueOf(fen).divide(HUNDRED).toPlainString();
    }

    /**
     * Yuan text to a whole number of fen: "12.5" gives "1250"; part fen is rounded half up. Text
     * that is not a number throws NumberFormatException.
     */
    public static String changeY2F(String yuan) {
        return new BigDecimal(yuan.trim()).multiply(HUNDRED).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
