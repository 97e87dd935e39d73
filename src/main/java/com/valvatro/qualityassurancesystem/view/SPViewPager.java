/*
 * ViewPager that pages through a caller-supplied list of SPLazyBaseFragment instances. After
 * construction, callers call initView(FragmentManager, list). That call copies the fragments into
 * the pager's own list, keeps all pages alive offscreen and attaches an inner
 * FragmentPagerAdapter, which serves pages from that list by position.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.valvatro.qualityassurancesystem.fragment.SPLazyBaseFragment;
import com.valvatro.qualityassurancesystem.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class SPViewPager extends ViewPager {

    private MAdapter adapter;
    private List<SPLazyBaseFragment> fragmentList;

    public SPViewPager(@NonNull Context context) {
        super(context);
        initView();
    }

    public SPViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    /**
     * Only creates the backing list; no adapter exists until the two-argument initView runs.
     */
    private void initView() {
        fragmentList = new ArrayList<>();
    }

    public void initView(FragmentManager fm, List<SPLazyBaseFragment> fragmentList) {
        adapter = new MAdapter(fm);
        if (!ListUtils.isEmptyList(fragmentList)) {
            // Appends rather than replaces, so a second call adds to the pages already held.
            this.fragmentList.addAll(fragmentList);
        }
        // Offscreen limit equals the page count, so every fragment stays created once the pager
        // has shown them.
        setOffscreenPageLimit(fragmentList.size());
        setAdapter(adapter);
    }

    private class MAdapter extends FragmentPagerAdapter {

        public MAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes the shared list directly, so page order is the order in which
            // fragments were added.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return ListUtils.isEmptyList(fragmentList) ? 0 : fragmentList.size();
        }
    }

}
