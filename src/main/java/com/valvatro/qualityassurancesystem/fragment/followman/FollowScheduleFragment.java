/*
 * Shows a two-page pager of pending work, an apply page and a report page, under a title bar whose
 * left icon is hidden. Two paths keep the tab highlight and the pager in step. Tapping a tab
 * header goes through changePage, which recolors the headers and then moves the pager. Swiping
 * reaches onPageSelected, which records the position and recolors. mWhichPage is the state both
 * paths share; it is reset to -1 each time the view is created, so the first tap on either header
 * always takes effect.
 */
package com.valvatro.qualityassurancesystem.fragment.followman;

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

public class FollowScheduleFragment extends BaseFragment {
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_audit_apply)
    TextView tv_audit_apply;
    @BindView(R.id.tv_audit_report)
    TextView tv_audit_report;
    @BindView(R.id.view_audit_apply)
    View view_audit_apply;
    @BindView(R.id.view_audit_report)
    View view_audit_report;
    @BindView(R.id.rl_audit_apply)
    RelativeLayout rl_audit_apply;
    @BindView(R.id.rl_audit_report)
    RelativeLayout rl_audit_report;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    @BindString(R.string.waitting_to_do)
    String title;
    /**
     * Survives view recreation; the isEmpty check in onCreateView means the two page fragments are
     * created only once per fragment instance.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private static final int APPLY = 0;
    private static final int REPORT = 1;
    /**
     * -1 means no tab has been chosen yet; otherwise it holds APPLY or REPORT, which are also the
     * pager positions.
     */
    private int mWhichPage = -1;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_follow_man_schedule, null);
        ButterKnife.bind(this, view);
        iv_left.setVisibility(View.INVISIBLE);
        tv_middle.setText(title);

        mWhichPage = -1;
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(new InspectionApplyFragment());
            mFragmentList.add(new InspectionReportNewTaskFragment());
        }
        // A new adapter is built on every view creation but over the same list. It uses the child
        // fragment manager so the pages are nested in this fragment.
        ViewPagerForFragmentAdapter viewPagerForFragmentAdapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), mFragmentList);
        vp_view.setAdapter(viewPagerForFragmentAdapter);
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_audit_apply:
                changePage(APPLY);
                break;
            case R.id.rl_audit_report:
                changePage(REPORT);
                break;
            default:
                break;
        }
    }

    /**
     * Example: with mWhichPage at -1 and the pager on page 0, tapping the report header passes 1.
     * The value is stored, the report text turns blue and its underline shows, then
     * setCurrentItem(1) fires onPageSelected(1), which stores 1 again and recolors. A second tap
     * returns early.
     */
    private void changePage(int which) {
        if (mWhichPage == which) {
            return;
        } else {
            mWhichPage = which;
        }
        changeItemColorAndLine();
        vp_view.setCurrentItem(which);
    }

    /**
     * Any mWhichPage other than APPLY or REPORT, such as the initial -1, leaves the colors and
     * underlines as the layout set them.
     */
    private void changeItemColorAndLine() {
        int blue = getResources().getColor(R.color.blue);
        int gray = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage == APPLY) {
            tv_audit_apply.setTextColor(blue);
            tv_audit_report.setTextColor(gray);
            view_audit_apply.setVisibility(View.VISIBLE);
            view_audit_report.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == REPORT) {
            tv_audit_apply.setTextColor(gray);
            tv_audit_report.setTextColor(blue);
            view_audit_apply.setVisibility(View.INVISIBLE);
            view_audit_report.setVisibility(View.VISIBLE);
        }
    }
}
