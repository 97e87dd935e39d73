/*
 * Builds the audit manager's to-do screen: four header tabs sit above a ViewPager that holds four
 * child fragments (apply, report, task plan, itinerary list), in that order. A tab click goes
 * through changePage, which updates the highlight and then moves the pager. A swipe goes through
 * onPageSelected. Both paths store the position in mWhichPage and repaint through
 * changeItemColorAndLine. mFragmentList is filled only while it is empty, so a recreated view
 * reuses the same fragment instances. EventBus is registered in onCreateView and unregistered in
 * onDestroyView, and refresh events reach the itinerary fragment at index 3.
 */
package com.valvatro.qualityassurancesystem.fragment.auditmanager;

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
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.event.ItineraryListRefreshEvent;
import com.valvatro.qualityassurancesystem.fragment.InspectionApplyFragment;
import com.valvatro.qualityassurancesystem.fragment.InspectionReportNewTaskFragment;
import com.valvatro.qualityassurancesystem.fragment.InspectionTaskFragment;
import com.valvatro.qualityassurancesystem.fragment.auditman.ItineraryListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class AuditManagerScheduleFragment extends BaseFragment {

    @BindView(R.id.rl_audit_apply)
    RelativeLayout rl_audit_apply;
    @BindView(R.id.rl_audit_report)
    RelativeLayout rl_audit_report;
    @BindView(R.id.rl_task)
    RelativeLayout rl_task;
    @BindView(R.id.rl_itineraryList)
    RelativeLayout rl_itineraryList;
    @BindView(R.id.tv_itineraryList)
    TextView tv_itineraryList;
    @BindView(R.id.view_itineraryList)
    View view_itineraryList;

    @BindView(R.id.tv_audit_apply)
    TextView tv_audit_apply;
    @BindView(R.id.tv_audit_report)
    TextView tv_audit_report;
    @BindView(R.id.tv_task)
    TextView tv_task;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    @BindView(R.id.view_audit_report)
    View view_audit_report;
    @BindView(R.id.view_audit_apply)
    View view_audit_apply;
    @BindView(R.id.view_task)
    View view_task;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindString(R.string.waitting_to_do)
    String title;



    /**
     * These values serve both as ViewPager positions and as indexes into mFragmentList, so they
     * must follow the order of the adds in onCreateView; refreshData relies on ITINERARYLIST being
     * 3.
     */
    private static final int APPLY = 0;
    private static final int REPORT = 1;
    private static final int TASK = 2;
    private static final int ITINERARYLIST = 3;

    /**
     * -1 matches no tab, so changeItemColorAndLine leaves the layout's starting colors until a tab
     * is chosen, and the first click on any tab, including APPLY (0), gets past the equality guard
     * in changePage.
     */
    private int mWhichPage = -1;

    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_manager_schedule, null);
        ButterKnife.bind(this, view);
        // a trip approved or returned in AuditTripDetailActivity reloads the itinerary tab
        EventBus.getDefault().register(this);
        iv_left.setVisibility(View.INVISIBLE);
        tv_middle.setText(title);
        // Reset on every view creation because the field outlives the view; a stale value from an
        // earlier view would make changePage ignore a click on that tab.
        mWhichPage = -1;
        // The list is a field, so on a recreated view it already holds four fragments and only a
        // new adapter is built around them; without the guard it would grow to eight and the
        // indexes would still point at the first four.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(new InspectionApplyFragment());
            mFragmentList.add(new InspectionReportNewTaskFragment());
            //审核员的计划列表
            mFragmentList.add(InspectionTaskFragment.makeTaskFragment(QualityAssuranceSystemApplication.getmUserBean().getData().getType(), 1, null, null));
            //审核员的行程单
            ItineraryListFragment itineraryListFragment = new ItineraryListFragment();
            itineraryListFragment.setNowStatus(1);
            mFragmentList.add(itineraryListFragment);
        }
        ViewPagerForFragmentAdapter viewPagerForFragmentAdapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), mFragmentList);
        // With four pages, a limit of 3 keeps every page alive, so the itinerary fragment stays
        // created while another tab is showing and can take refreshData at any time.
        vp_view.setOffscreenPageLimit(3);
        vp_view.setAdapter(viewPagerForFragmentAdapter);
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before repainting because changeItemColorAndLine reads mWhichPage; this
                // path also keeps the header in step when the user swipes instead of tapping.
                mWhichPage = position;
                changeItemColorAndLine();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    /**
     * MAIN delivery lets the itinerary fragment touch its views; the cast depends on index 3
     * holding the ItineraryListFragment added in onCreateView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ItineraryListRefreshEvent event) {
        ((ItineraryListFragment) mFragmentList.get(ITINERARYLIST)).refreshData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView; without it the next onCreateView would
        // register an already registered subscriber, which EventBus rejects with an exception.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.rl_audit_apply, R.id.rl_audit_report, R.id.rl_task,R.id.rl_itineraryList})
    public void onClick(View view) {
        // Each header row maps to the matching page constant; any other id is ignored.
        int id = view.getId();
        if (id == R.id.rl_audit_apply) {
            changePage(APPLY);
        } else if (id == R.id.rl_audit_report) {
            changePage(REPORT);
        }else if (id == R.id.rl_task) {
            changePage(TASK);
        }else if (id == R.id.rl_itineraryList) {
            changePage(ITINERARYLIST);
        }
    }

    /**
     * change show page
     */
    private void changePage(int whichPage) {
        // Re-selecting the current tab returns early, so no repaint and no pager move happen.
        if (mWhichPage == whichPage) {
            return;
        }
        // State is set before repainting and before setCurrentItem, so the onPageSelected callback
        // that follows sees the same value and only repaints the same tab again.
        mWhichPage = whichPage;
        changeItemColorAndLine();
        vp_view.setCurrentItem(whichPage);
    }

    /**
     * 改变组件颜色和line
     */
    private void changeItemColorAndLine() {
        // Colors are read on every call. The chosen tab gets blue text and a visible underline,
        // and every other tab gets the default color and an invisible underline.
        int selectColor = getResources().getColor(R.color.blue);
        int defaultColor = getResources().getColor(R.color.alertdialog_line);
        // Each branch sets all four labels and all four underlines, so exactly one tab looks
        // selected; a value of -1 matches no branch and changes nothing.
        if (mWhichPage == APPLY) {
            tv_audit_apply.setTextColor(selectColor);
            tv_audit_report.setTextColor(defaultColor);
            tv_task.setTextColor(defaultColor);
            tv_itineraryList.setTextColor(defaultColor);
            view_audit_apply.setVisibility(View.VISIBLE);
            view_audit_report.setVisibility(View.INVISIBLE);
            view_task.setVisibility(View.INVISIBLE);
            view_itineraryList.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == REPORT) {
            tv_audit_apply.setTextColor(defaultColor);
            tv_audit_report.setTextColor(selectColor);
            tv_task.setTextColor(defaultColor);
            tv_itineraryList.setTextColor(defaultColor);
            view_audit_apply.setVisibility(View.INVISIBLE);
            view_audit_report.setVisibility(View.VISIBLE);
            view_task.setVisibility(View.INVISIBLE);
            view_itineraryList.setVisibility(View.INVISIBLE);
        }else if (mWhichPage == TASK) {
            tv_audit_apply.setTextColor(defaultColor);
            tv_audit_report.setTextColor(defaultColor);
            tv_task.setTextColor(selectColor);
            tv_itineraryList.setTextColor(defaultColor);
            view_audit_apply.setVisibility(View.INVISIBLE);
            view_audit_report.setVisibility(View.INVISIBLE);
            view_task.setVisibility(View.VISIBLE);
            view_itineraryList.setVisibility(View.INVISIBLE);
        }else if (mWhichPage == ITINERARYLIST){
            tv_audit_apply.setTextColor(defaultColor);
            tv_audit_report.setTextColor(defaultColor);
            tv_task.setTextColor(defaultColor);
            tv_itineraryList.setTextColor(selectColor);
            view_audit_apply.setVisibility(View.INVISIBLE);
            view_audit_report.setVisibility(View.INVISIBLE);
            view_task.setVisibility(View.INVISIBLE);
            view_itineraryList.setVisibility(View.VISIBLE);
        }
    }
}
