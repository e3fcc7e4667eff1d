package com.brirerel.gmqsc.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

    /**
     * 按 scale 位小数和 roundingMode(BigDecimal.ROUND_*)取舍。用 Double.toString 的十进制值,
     * 所以 2.675 保留两位按 2.675 而不是 2.67499999... 取舍
     */
    public static double round(double value, int scale, int roundingMode) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.valueOf(roundingMode)).doubleValue();
    }
}
