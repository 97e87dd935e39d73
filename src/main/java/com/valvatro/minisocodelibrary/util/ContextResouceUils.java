package com.valvatro.minisocodelibrary.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 从 Context 中读取资源
 */
public class ContextResouceUils {

    /**
     * 获取字符串资源
     * @param context
     * @param resId R.string.xxx
     * @return
     */
    public static String getStringFromResource(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * 获取颜色资源
     * @param context
     * @param resId R.color.xxx
     * @return 颜色值
     */
    public static int getColorFromResource(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

}
