package com.valvatro.qualityassurancesystem.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 功       能：界面相关工具类
 */

public class UIUtils {

    /**
     * Hides the soft keyboard of the window the view is in. Does nothing for a view that is not
     * attached to a window.
     */
    public static void hideSoftInput(View view) {
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
