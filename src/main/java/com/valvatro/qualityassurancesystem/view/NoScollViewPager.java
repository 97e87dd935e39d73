/*
 * A ViewPager whose swiping can be turned off. While isScroll is false, both touch handlers return
 * false without calling ViewPager, so a drag neither starts nor continues a page change.
 * setCurrentItem still switches pages from code.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以关闭左右滑动的 ViewPager。默认可滑动；setScroll(false) 后只能用 setCurrentItem 切换页面
 */
public class NoScollViewPager extends ViewPager {

    private boolean isScroll = true;

    public NoScollViewPager(Context context) {
        super(context);
    }

    public NoScollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param scroll 是否可以左右滑动
     */
    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isScroll && super.onTouchEvent(ev);
    }
}
