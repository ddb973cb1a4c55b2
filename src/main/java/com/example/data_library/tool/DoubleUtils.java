/*
 * Rounds doubles to one, two or three decimal places and turns them into display strings. The
 * getDecimal methods round with BigDecimal HALF_UP and map null to 0.0. The string methods that
 * take a Double return "" for null. They round to two (or three) places to decide whether the
 * value counts as zero, then print it with String.format. The doubleTrans methods print whole
 * numbers without any decimal part.
 */
package com.example.data_library.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 此类是用于double类型的计算，主要是保留一位|两位|三位小数计算
 */
public class DoubleUtils {

    /**
     * 小数位数为一位
     */
    public static double getDecimalOne(Double value) {
        if (value == null) {
            return 0.0;
        }
        // new BigDecimal(double) keeps the exact binary value, so 2.675 (stored slightly below
        // 2.675) rounds to 2.67 at two places, while 1.25 is exact and rounds to 1.3 at one place.
        BigDecimal b = new BigDecimal(value);
        return b.setScale(1, RoundingMode.HALF_UP).doubleValue();//进行四舍五入
    }

    /**
     * 小数位数为两位
     */
    public static double getDecimalTwo(Double value) {
        if (value == null) {
            return 0.0;
        }
        BigDecimal b = new BigDecimal(value);
        return b.setScale(2, RoundingMode.HALF_UP).doubleValue();//进行四舍五入
    }

    /**
     * 小数位数为三位
     */
    public static double getDecimalThree(Double value) {
        if (value == null) {
            return 0.0;
        }
        BigDecimal b = new BigDecimal(value);
        return b.setScale(3, RoundingMode.HALF_UP).doubleValue();//进行四舍五入
    }

    /**
     * 保留原始
     */
    public static String returnNum(String num) {
        return num;
    }

    /**
     * 没有小数点
     */
    public static String getNonePoint(Double oValue) {
        if (oValue == null) {
            return "";
        }
        // The value is rounded to two places only for the zero check; "%.0f" formats the original
        // value, so 2.499 prints "2".
        double value = getDecimalTwo(oValue);
        // Holds the rounded value's Double.toString text, which is returned only if the format
        // call below throws.
        String result = value + "";
        try {
            // Values that round to zero are printed as plain "0", so -0.001 gives "0" rather than
            // the "-0" that "%.0f" would print.
            if (value == 0) {
                result = "0";
            } else {
                // Formatter rounds half up, so 2.5 prints "3".
                result = String.format("%.0f", oValue);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * 只要小数点后一位
     */
    public static String getOnePoint(Double oValue) {
        if (oValue == null) {
            return "";
        }
        double value = getDecimalTwo(oValue);
        String result = value + "";
        try {
            if (value == 0) {
                result = "0";
            } else {
                // The unrounded input is formatted, so 0.04 passes the zero check and prints
                // "0.0", while 0.004 prints "0".
                result = String.format("%.1f", oValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * 只要小数点后两位
     */
    public static String getTwoPoint(Double oValue) {
        if (oValue == null) {
            return "";
        }
        double value = getDecimalTwo(oValue);
        String result = value + "";
        try {
            if (value == 0) {
                result = "0.00";
            } else {
                // Unlike the one-place and no-place methods, this formats the already rounded
                // value, so its output always agrees with getDecimalTwo.
                result = String.format("%.2f", value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }

    /**
     * 只要小数点后三位
     */
    public static String getThreePoint(double oValue) {
        // Rounds to three places for both the zero check and the output, so 0.0004 gives "0.000".
        double value = getDecimalThree(oValue);
        String result = value + "";
        try {
            if (value == 0) {
                result = "0.000";
            } else {
                result = String.format("%.3f", value);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return result;
        }
    }


    //为了防止0 5 10这样的数值最终为0.0后面的处理
    public static String doubleTrans1(double num) {
        // A remainder of zero means a whole number, so 5.0 prints "5". Other values use
        // DecimalFormat's default HALF_EVEN rounding, so 2.25 prints "2.2" and 2.96 prints "3.0".
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(new DecimalFormat("0.0").format(num));
    }

    //为了防止0 5 10这样的数值最终为0.0后面的处理
    public static String doubleTrans1Two(double num) {
        // Same split with two places: 3.0 prints "3" and 1.5 prints "1.50".
        if (num % 1.0 == 0) {
            return String.valueOf((long) num);
        }
        return String.valueOf(new DecimalFormat("0.00").format(num));
    }

}
