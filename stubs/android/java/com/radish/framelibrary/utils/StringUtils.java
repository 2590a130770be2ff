// Stand-in for the radish framelibrary's StringUtils, written for this app.
package com.radish.framelibrary.utils;

public class StringUtils {

    /** True for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /** Joins the pieces in order, e.g. appand("40", "×", "30") gives "40×30". */
    public static String appand(String... pieces) {
        StringBuilder builder = new StringBuilder();
        for (String piece : pieces) {
            builder.append(piece);
        }
        return builder.toString();
    }
}
