package com.valvatro.minisocodelibrary.util;

import android.content.res.Resources;

/**
 * dp、sp 与 px 的换算，使用系统的屏幕密度，所以不需要 Context
 */
public class DisplayUtils {

    /**
     * dp 转 px，四舍五入
     * @param dp
     * @return px
     */
    public static int dp2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * sp 转 px，四舍五入
     * @param sp
     * @return px
     */
    public static int sp2px(float sp) {
        float scaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

}
