package com.brarivo.diandiancaidan.utils;

import java.math.BigDecimal;

/**
 * 精确的加法和乘法：doubles go through their decimal text, so 0.1 + 0.2 gives 0.3 and
 * 1.1 × 3 gives 3.3.
 */
public class Arith {

    private Arith() {
    }

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
