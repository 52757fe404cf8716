package com.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic of the cart and the order.
 */
public class DownloadUtils {

    /**
     * The amount rounded half up to two decimals, for example 28.004 gives 28.0 and 0.125 gives
     * 0.13.
     */
    public static double changeNum(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
