package com.valvatro.qualityassurancesystem.utils;

/**
 * 功       能：字符串相关工具类
 */

public class StringUtils {

    /**
     * Treats null the same as "". A string of spaces is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Like String.indexOf(ch, fromIndex), but a null or empty string gives -1.
     */
    public static int indexOf(String str, char searchChar, int startPos) {
        if (isEmpty(str)) {
            return -1;
        }
        return str.indexOf(searchChar, startPos);
    }
}
