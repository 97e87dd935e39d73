package com.valvatro.qualityassurancesystem.utils;

import com.google.gson.Gson;

/**
 * 功       能：Gson 转换工具类
 */

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String getJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Fields are matched by their JSON names, so json written from another class fills the
     * fields of clazz that share a name and leaves the rest unset.
     */
    public static <T> T getGsonObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
