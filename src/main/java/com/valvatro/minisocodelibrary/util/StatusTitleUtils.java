/*
 * Adjusts an Activity window's status bar on Lollipop and later: one method sets a solid colour
 * and, on M and later, light or dark icons; the other makes the bar transparent and lets content
 * draw beneath it. Both do nothing on older releases.
 */
package com.valvatro.minisocodelibrary.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusTitleUtils {

    /**
     * 设置状态栏颜色
     * @param activity
     * @param color     状态栏背景色
     * @param darkFont  状态栏文字和图标是否用深色（浅色背景时传 true）；深色文字需要 Android 6.0 以上
     */
    public static void setStatuesColor(Activity activity, int color, boolean darkFont) {
        // setStatusBarColor exists only from Lollipop, so earlier versions return without changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent-status flag would override the colour, and the window draws the bar
        // background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so both flags must change
        // before setting the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // The current visibility bits are read and only the light-status-bar bit is toggled,
            // so other UI flags already set on the view are kept.
            int flags = decorView.getSystemUiVisibility();
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 内容延伸到状态栏下面，状态栏透明
     * @param activity
     */
    public static void setViewToBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN draws content under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady; the layout must then leave room for the bar itself.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

}
