package com.valvatro.minisocodelibrary.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 页面里有可缩放图片时，多点触控会让 ViewPager 抛出 IllegalArgumentException（pointerIndex out of range），
 * 这里捕获后忽略该次事件
 */
public class TryCatchViewPager extends ViewPager {

    public TryCatchViewPager(Context context) {
        super(context);
    }

    public TryCatchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

}
