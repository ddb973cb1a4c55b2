package com.example.oa.statichelper;

import java.text.DecimalFormat;

/**
 * Text forms of months and amounts for the analysis screens.
 */
public class StringUtils {

    /**
     * Two-digit month, for example 3 gives "03" and 11 gives "11".
     */
    public static String mouse2String(int mouse) {
        return mouse < 10 ? "0" + mouse : "" + mouse;
    }

    /**
     * Amount with thousands separators, for example 1234567 gives "1,234,567".
     */
    public static String moneyTrans(long money) {
        return new DecimalFormat("#,##0").format(money);
    }
}
