/*
 * Shows inspection tasks as pages of InspectionTaskFragment inside a NoScollViewPager, with a row
 * of tabs above it. onCreate reads the user's role and the optional supplier or employee extra,
 * then dataInit builds two or four fragments from them before the pager adapter is set. Tab taps
 * and page selections both go through changeViewTo, which keeps whichFragment and the tab
 * highlight in step. onActivityResult uses whichFragment to refresh the fragment on screen when a
 * task detail screen returns RESULT_OK.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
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
import com.valvatro.qualityassurancesystem.fragment.InspectionTaskFragment;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 验货任务列表
 */

public class InspectionTaskListActivity extends QMBaseFragmentActivity {
    @BindView(R.id.btn_new_task)
    Button btn_new_task;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_all_state)
    LinearLayout ll_all_state;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.vp_view)
    NoScollViewPager vp_view;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_new_task)
    RelativeLayout rl_new_task;
    @BindView(R.id.rl_doing)
    RelativeLayout rl_doing;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;

    @BindColor(R.color.blue)
    int blue;

    @BindColor(R.color.actionsheet_gray)
    int gray;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.view_all)
    View view_all;

    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.view_new_task)
    View view_new_task;

    @BindView(R.id.tv_doing)
    TextView tv_doing;
    @BindView(R.id.view_doing)
    View view_doing;

    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.view_finish)
    View view_finish;

    /**
     * Filled once by dataInit before the adapter is created. Each fragment's list position equals
     * its tab index 0–3, which changeViewTo, onClick and onActivityResult all rely on.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    /**
     * onActivityResult refreshes a fragment only for a result that carries this request code
     * together with RESULT_OK.
     */
    public static final int GO_TO_TASK_DETAIL_REQUEST_CODE = 1000;
    /**
     * Intent extra keys. Each starter method sets at most one of them, and a missing extra reads
     * back as null, which is passed on unchanged to every fragment.
     */
    private static final String EMPLIYID = "EMPLIYID";
    private static final String SUPPLIER_ID = "supplierId";
    private Context mContext;
    /**
     * Index of the highlighted tab. It starts at 0, matching the pager's first page.
     */
    private int whichFragment;
    private int mRoleType;
    private String supplierId;
    private String empId;

    /**
     * Adds no extras, so both supplierId and empId are null in onCreate.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InspectionTaskListActivity.class);
        context.startActivity(intent);
    }

    public static void startActivityForSupplier(Context context, String supplierId) {
        Intent intent = new Intent(context, InspectionTaskListActivity.class);
        intent.putExtra(SUPPLIER_ID, supplierId);
        context.startActivity(intent);
    }

    public static void startActivityForManager(Context context, String empId) {
        Intent intent = new Intent(context, InspectionTaskListActivity.class);
        intent.putExtra(EMPLIYID, empId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_task_list);
        ButterKnife.bind(this);
        mContext = this;
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        // The role is read once here and must be set before dataInit runs. This assumes the
        // application already holds a user bean with data, because the call chain has no null
        // check.
        mRoleType = QualityAssuranceSystemApplication.getmUserBean().getData().getType();
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.inspection_task));
        // Both extras are read before dataInit because every fragment is built with them.
        supplierId = getIntent().getStringExtra(SUPPLIER_ID);
        empId = getIntent().getStringExtra(EMPLIYID);
        dataInit();
        vp_view.setScroll(false);
        // Keeping three pages on each side of the current one keeps all four possible fragments
        // alive. Switching tabs therefore does not recreate them or lose their loaded lists.
        vp_view.setOffscreenPageLimit(3);
        vp_view.setAdapter(new ViewPagerForFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires for swipes and for setCurrentItem calls, so the highlight follows
                // whichever way the page changed.
                changeViewTo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only a role that passes isInspectionMan gets the new-task button here. For any other
        // role it keeps whatever visibility the layout gives it.
        if (isInspectionMan()){
            btn_new_task.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the role again from the user bean rather than using mRoleType, and applies the same
     * test to it that dataInit uses.
     */
    public boolean isInspectionMan(){
        return QualityAssuranceSystemApplication.getmUserBean().getData().getType() == 32;
    }

    /**
     * Pages 0 and 1 are always added. Pages 2 and 3, and their tabs, are added only for role 32 or
     * an inspection leader. For example, role 32 gives four fragments and four visible tabs, while
     * any other non-leader role gives two fragments with rl_doing and rl_finish gone. For those
     * roles, onClick can then never reach setCurrentItem(2) or setCurrentItem(3).
     */
    private void dataInit() {
        // The second argument is the tab index handed to the fragment, and it equals the
        // fragment's position in mFragmentList.
        mFragmentList.add(InspectionTaskFragment.makeTaskFragment(mRoleType, 0, empId, supplierId));
        mFragmentList.add(InspectionTaskFragment.makeTaskFragment(mRoleType, 1, empId, supplierId));

        // role 32 is the inspector; inspectors and their leaders also see the doing/finished tabs
        if (mRoleType == 32 || CommonDataUtils.isInspctionLeader(mRoleType) ) {
            rl_doing.setVisibility(View.VISIBLE);
            rl_finish.setVisibility(View.VISIBLE);
            mFragmentList.add(InspectionTaskFragment.makeTaskFragment(mRoleType, 2, empId, supplierId));
            mFragmentList.add(InspectionTaskFragment.makeTaskFragment(mRoleType, 3, empId, supplierId));
        } else {
            rl_doing.setVisibility(View.GONE);
            rl_finish.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early when index already equals whichFragment. A tab tap calls this method and then
     * setCurrentItem, which fires onPageSelected with the same index, so the second call does
     * nothing. Otherwise the chosen tab's text turns blue, the other tabs turn gray, and only the
     * matching underline view is shown. An index outside 0–3 still updates whichFragment but
     * changes no views.
     */
    private void changeViewTo(int index) {
        if (whichFragment == index) {
            return;
        } else {
            whichFragment = index;
        }
        switch (index) {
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
        }
    }
    /**
     * Tab taps update the highlight first and then move the pager. The onPageSelected that follows
     * hits the early return in changeViewTo. btn_new_task opens the new-task screen, and ll_left
     * closes this screen.
     */
    @OnClick({R.id.ll_left, R.id.rl_all, R.id.rl_doing, R.id.rl_finish, R.id.rl_new_task, R.id.btn_new_task})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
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
            case R.id.btn_new_task:
                InspectionTaskActivity.startActivityForNewTask(mContext);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GO_TO_TASK_DETAIL_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The cast holds because dataInit adds only InspectionTaskFragment instances. Since
            // whichFragment tracks the visible page, the refreshed list is the one on screen.
            InspectionTaskFragment fragmentForRefresh = (InspectionTaskFragment) mFragmentList.get(whichFragment);
            fragmentForRefresh.refreshView();
        }
    }
}
