/*
 * Emptiness check for lists that also accepts null: null and zero-size lists both count as empty.
 */
package com.valvatro.qualityassurancesystem.utils;

import java.util.List;

/**
 * 功       能：列表相关工具类
 */

public class ListUtils {

    public static boolean isEmptyList(List list) {
        if (list == null || list.size() <= 0) {
            return true;
        }
        return false;
    }
}
