/*
 * Shows inspection applications as four swipeable pages in a ViewPager, each an
 * InspectionApplyFragment for type 0 to 3, with a header of four tabs that mirrors the current
 * page. Tab clicks and page swipes both go through changeViewTo, which recolors the tab labels and
 * shows one underline, and the stored whichFragment index keeps the two paths from repeating work.
 * An optional employee id passed in the launch intent is handed to every fragment. The activity
 * also prepares date lists for a filter popup, hides the search icon, and shows the new-task
 * button for one user type only.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.fragment.InspectionApplyFragment;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;

import java.util.ArrayList;
import java.util.List;

public class InspectionApplyListActivity extends QMBaseFragmentActivity {

    /**
     * Index of the highlighted tab; starts at 0, matching the first page the ViewPager shows.
     */
    private int whichFragment;
    /**
     * Employee id read from the intent; it is null when the activity was launched through
     * startActivityForCommon.
     */
    private String mEmployId;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.view_all)
    View view_all;
    @BindView(R.id.rl_new_task)
    RelativeLayout rl_new_task;
    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.view_new_task)
    View view_new_task;
    @BindView(R.id.rl_doing)
    RelativeLayout rl_doing;
    @BindView(R.id.tv_doing)
    TextView tv_doing;
    @BindView(R.id.view_doing)
    View view_doing;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.view_finish)
    View view_finish;
    @BindView(R.id.vp_view)
    ViewPager vp_view;

    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.iv_search)
    ImageView iv_search;
    /**
     * Request code passed to the search screen when it is started from this list.
     */
    private static final int SEARCH = 250;
    private String searchKey;
    private Context mContext;

    @BindView(R.id.btn_new_task)
    Button btn_new_task;

    /**
     * Tab label colors filled in by ButterKnife.bind: blue for the selected tab and gray for the
     * others.
     */
    @BindColor(R.color.actionsheet_gray)
    int gray;
    @BindColor(R.color.blue)
    int blue;

    /**
     * 员工ID
     */
    private static final String EMPLOY_ID = "EMPLOY_ID";
    private static final String GET_LIST = "get_list";

    /**
     * Choices for the filter popup; the first entry of each list is built already selected.
     */
    private List<PopWindowBean> mDateFrameList = new ArrayList<>();
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();
    /**
     * Created on the first show and then reused, so the popup keeps its state between openings.
     */
    private DataFilterPopwindow mDataFilterPopWindow;
    /**
     * Pages in tab order: index i holds the fragment for type i and belongs to the tab at position
     * i.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * 验货日期类型 0：预约验货日期/ 1：安排验货日期/ 2：实际验货日期
     */
    public static final int BOOK_AUDIT_DATE = 0;
    public static final int ARRANGE_AUDIT_DATE = 1;
    public static final int TOTAL_AUDIT_DATE = 2;

    /**
     * Launches without EMPLOY_ID, so getStringExtra returns null and the fragments are built
     * without an employee id.
     */
    public static void startActivityForCommon(Context context) {
        Intent intent = new Intent(context, InspectionApplyListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passing employId switches every page to the fragment factory that takes an employee id.
     */
    public static void startActivityForFindAuditManTask(Context context, String employId) {
        Intent intent = new Intent(context, InspectionApplyListActivity.class);
        intent.putExtra(EMPLOY_ID, employId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext must be set before initDataFilter runs, because that method reads strings
        // through it.
        mContext = this;
        setContentView(R.layout.activity_inspection_apply_list);
        // Binding fills the @BindView fields and the two colors, and every view call below depends
        // on it.
        ButterKnife.bind(this);

        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);

        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.audit_application_form));
        mEmployId = getIntent().getStringExtra(EMPLOY_ID);
        //初始化筛选弹出窗
        initDataFilter();

        // Only users whose type is 32 see the new-task button; every other type gets GONE, so the
        // button takes no space.
        if (QualityAssuranceSystemApplication.getmUserBean().getData().getType().intValue() == 32) {
            btn_new_task.setVisibility(View.VISIBLE);
        } else {
            btn_new_task.setVisibility(View.GONE);
        }
        iv_search.setVisibility(View.GONE);

        if (mEmployId == null) {
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithType(0));
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithType(1));
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithType(2));
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithType(3));
        } else {
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithTypeAndEmployeeId(0,mEmployId));
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithTypeAndEmployeeId(1,mEmployId));
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithTypeAndEmployeeId(2,mEmployId));
            mFragmentList.add(InspectionApplyFragment.makeFragmentWithTypeAndEmployeeId(3,mEmployId));
        }

        // With four pages, a limit of 3 keeps every other page alive, so all four fragments stay
        // created and are not rebuilt on a swipe.
        vp_view.setOffscreenPageLimit(3);

        vp_view.setAdapter(new ViewPagerForFragmentAdapter(getSupportFragmentManager(), mFragmentList));

        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and also for the setCurrentItem calls made by tab clicks. In
                // the second case changeViewTo has already stored the index, so this call returns
                // at once.
                changeViewTo(position);//会回调两次
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDataFilter() {
        // The third argument is the option id: date ranges 0 to 4 run from the default up to half
        // a year, and the default is marked selected.
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.default_date), true, 0));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_week), false, 1));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_month), false, 2));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_three_month), false, 3));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_half_year), false, 4));

        // Date type ids 0, 1 and 2 match BOOK_AUDIT_DATE, ARRANGE_AUDIT_DATE and TOTAL_AUDIT_DATE.
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.scheduled_inspection_date), true, 0));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.arrange_inspection_date), false, 1));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.actual_inspection_date), false, 2));
    }

    private String getStringFromId(int stringId) {
        return getResources().getString(stringId);
    }

    /**
     * One handler serves all the listed ids and tells them apart by v.getId().
     */
    @OnClick({R.id.ll_left, R.id.iv_search, R.id.btn_new_task, R.id.rl_all, R.id.rl_new_task, R.id.rl_doing, R.id.rl_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.iv_search:
                SimpleSearchActivity.startActivityFromList(this, SEARCH, searchKey, ContextResouceUils.getStringFromResource(mContext, R.string.order_no_point));
                break;

            case R.id.btn_new_task:
                InspectionTaskActivity.startActivityForNewTask(mContext);
                break;

            // Each tab click updates the header first and then moves the pager. For example,
            // tapping rl_doing sets whichFragment to 2, so the onPageSelected(2) that follows does
            // nothing.
            case R.id.rl_all:
                changeViewTo(0);
                vp_view.setCurrentItem(0);
                break;
            case R.id.rl_new_task:
                changeViewTo(1);
                vp_view.setCurrentItem(1);
                break;
            case R.id.rl_doing:
                changeViewTo(2);
                vp_view.setCurrentItem(2);
                break;
            case R.id.rl_finish:
                changeViewTo(3);
                vp_view.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * Returns early when the index is unchanged. As a result, the first call with 0 does nothing
     * and the header keeps the look it had when inflated. A value outside 0 to 3 is stored but
     * changes no view.
     */
    private void changeViewTo(int whichTobe) {
        if (whichFragment == whichTobe) {
            return;
        }
        whichFragment = whichTobe;
        switch (whichTobe) {
            case 0:
                tv_all.setTextColor(blue);
                tv_new_task.setTextColor(gray);
                tv_doing.setTextColor(gray);
                tv_finish.setTextColor(gray);

                view_all.setVisibility(View.VISIBLE);
                view_new_task.setVisibility(View.GONE);
                view_doing.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                break;

            case 1:
                tv_all.setTextColor(gray);
                tv_new_task.setTextColor(blue);
                tv_doing.setTextColor(gray);
                tv_finish.setTextColor(gray);

                view_all.setVisibility(View.GONE);
                view_new_task.setVisibility(View.VISIBLE);
                view_doing.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                break;
            case 2:
                tv_all.setTextColor(gray);
                tv_new_task.setTextColor(gray);
                tv_doing.setTextColor(blue);
                tv_finish.setTextColor(gray);

                view_all.setVisibility(View.GONE);
                view_new_task.setVisibility(View.GONE);
                view_doing.setVisibility(View.VISIBLE);
                view_finish.setVisibility(View.GONE);
                break;
            case 3:
                tv_all.setTextColor(gray);
                tv_new_task.setTextColor(gray);
                tv_doing.setTextColor(gray);
                tv_finish.setTextColor(blue);

                view_all.setVisibility(View.GONE);
                view_new_task.setVisibility(View.GONE);
                view_doing.setVisibility(View.GONE);
                view_finish.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Builds the popup on the first call from the two date lists, then shows it against the
     * rl_title view.
     */
    private void showFilterPopWindow() {
        if (mDataFilterPopWindow == null) {
            mDataFilterPopWindow = new DataFilterPopwindow(mContext, mDateTypeList, mDateFrameList)
                    .builder()
                    .setCallback(new DataFilterPopwindow.DataComfirmCallback() {
                        @Override
                        public void getSelectData(PopWindowBean dateType, String startDate, String endDate, PopWindowBean deadLine) {
                        }
                    });
        }
        mDataFilterPopWindow.show(findViewById(R.id.rl_title));
    }


}
