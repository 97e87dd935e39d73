/*
 * Serves a ViewPager a fixed sequence of fragments: page n is the nth fragment in the list, and a
 * null list gives zero pages.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，一页一个 Fragment，顺序同列表
 */
public class ViewPagerForFragmentAdapter extends FragmentPagerAdapter {

    /**
     * 直接使用传入的列表，不复制
     */
    private List<? extends Fragment> mFragmentList;

    public ViewPagerForFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the listed instance itself; FragmentPagerAdapter calls this only when that
        // page's fragment is not already in the manager.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
