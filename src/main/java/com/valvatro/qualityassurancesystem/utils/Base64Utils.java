package com.valvatro.qualityassurancesystem.utils;

import android.util.Base64;

/**
 * 功       能：Base64 编码工具类
 */

public class Base64Utils {

    /**
     * Standard Base64 on one line, with no line breaks.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }
}
