/*
 * Hosts two pages, applications and reports, in a ViewPager under a header whose label colors and
 * underlines follow the selected page. A header tap calls changePage, which updates mWhichPage,
 * recolors the header and moves the pager. A swipe reaches onPageSelected, which updates
 * mWhichPage and recolors. The child fragments are made once per instance and kept in
 * mFragmentList when the view is recreated.
 */
package com.valvatro.qualityassurancesystem.fragment.supplier;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.fragment.InspectionApplyFragment;
import com.valvatro.qualityassurancesystem.fragment.InspectionReportNewTaskFragment;

import java.util.ArrayList;
import java.util.List;

public class SupplierScheduleFragment extends BaseFragment {
    /**
     * Page indexes, matching the order in which fragments are added to mFragmentList.
     */
    private static final int APPLY = 0;
    private static final int REPORT = 1;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindString(R.string.waitting_to_do)
    String title;
    @BindView(R.id.tv_audit_apply)
    TextView tv_audit_apply;
    @BindView(R.id.view_audit_apply)
    View view_audit_apply;
    @BindView(R.id.rl_audit_apply)
    RelativeLayout rl_audit_apply;
    @BindView(R.id.tv_audit_report)
    TextView tv_audit_report;
    @BindView(R.id.view_audit_report)
    View view_audit_report;
    @BindView(R.id.rl_audit_report)
    RelativeLayout rl_audit_report;
    @BindView(R.id.vp_view)
    ViewPager vp_view;

    /**
     * -1 means no page has been chosen yet. Until the first swipe or tap, the header is left
     * uncolored, and a tap on APPLY is not skipped by changePage.
     */
    private int mWhichPage = -1;

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplier_schedule, null);
        ButterKnife.bind(this, view);
        iv_left.setVisibility(View.INVISIBLE);
        tv_middle.setText(title);

        // The guard keeps the list at two fragments when onCreateView runs again for the same
        // instance.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(new InspectionApplyFragment());
            mFragmentList.add(new InspectionReportNewTaskFragment());
        }
        ViewPagerForFragmentAdapter viewPagerForFragmentAdapter =  new ViewPagerForFragmentAdapter(getChildFragmentManager(), mFragmentList);
        vp_view.setAdapter(viewPagerForFragmentAdapter);
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on swipes and when setCurrentItem changes the page, so the header stays in
                // step either way. After changePage, this repeats the recolor with the same index.
                mWhichPage = position;
                changeItemColorAndLine();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @OnClick({R.id.rl_audit_apply, R.id.rl_audit_report})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_audit_apply) {
            changePage(APPLY);
        } else if (id == R.id.rl_audit_report) {
            changePage(REPORT);
        }
    }

    private void changePage(int which) {
        // Returns early when the tapped page is already selected, for example a tap on APPLY while
        // mWhichPage is 0.
        if (mWhichPage == which) {
            return;
        }
        mWhichPage = which;
        changeItemColorAndLine();
        vp_view.setCurrentItem(which);
    }

    private void changeItemColorAndLine() {
        int blue = getResources().getColor(R.color.blue);
        int grey = getResources().getColor(R.color.alertdialog_line);
        // Any other value, such as the initial -1, leaves the header unchanged.
        if (mWhichPage == APPLY) {
            tv_audit_apply.setTextColor(blue);
            tv_audit_report.setTextColor(grey);
            view_audit_apply.setVisibility(View.VISIBLE);
            view_audit_report.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == REPORT) {
            tv_audit_apply.setTextColor(grey);
            tv_audit_report.setTextColor(blue);
            view_audit_apply.setVisibility(View.INVISIBLE);
            view_audit_report.setVisibility(View.VISIBLE);
        }
    }

}
