package com.example.oa.statichelper;

import java.text.DecimalFormat;

/**
 * Text forms of months and amounts for the analysis screens.
 */
public class StringUtils {

    /**
     * Two-digit label of a Calendar month (0 to 11), for example 2 (March) gives "03" and 11 gives "12".
     */
    public static String mouse2String(int mouse) {
        return mouse < 9 ? "0" + (mouse + 1) : "" + (mouse + 1);
    }

    /**
     * Amount with thousands separators, for example 1234567 gives "1,234,567".
     */
    public static String moneyTrans(long money) {
        return new DecimalFormat("#,##0").format(money);
    }
}
