/*
 * Turns counts into short display text, switching to the 万 unit at ten thousand.
 */
package com.landario.common_dealer.utils;

import java.math.BigDecimal;

/**
 * Counts for display.
 */
public class NumUtil {
    /** Below 10000 as is; from 10000 in 万 with one decimal: 12345 gives "1.2万", 30000 gives "3万". */
    public static String formatNum(Number num) {
        if (num == null) {
            return "0";
        }
        // Fractions are dropped here: 9999.9 becomes 9999 and so stays below the 万 threshold.
        long count = num.longValue();
        if (count < 10000) {
            return String.valueOf(count);
        }
        return new BigDecimal(count).divide(new BigDecimal(10000), 1, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString() + "万";
    }

    /** Same for a count sent as text; text that is no number is shown as it is. */
    public static String formatNum(String num) {
        try {
            return formatNum(new BigDecimal(num.trim()));
        } catch (RuntimeException e) {
            return num == null ? "0" : num;
        }
    }
}
