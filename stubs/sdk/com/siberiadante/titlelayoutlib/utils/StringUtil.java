// Stand-in for TitleLayout's StringUtil (not served): string checks.
package com.siberiadante.titlelayoutlib.utils;

public class StringUtil {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
