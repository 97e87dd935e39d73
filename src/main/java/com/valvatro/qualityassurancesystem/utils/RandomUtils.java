package com.valvatro.qualityassurancesystem.utils;

import java.util.UUID;

/**
 * 功       能：随机码工具类
 */

public class RandomUtils {

    /**
     * A new 32-character hex code on every call, used to tell one picture's upload apart from the
     * others.
     */
    public static String makeCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
