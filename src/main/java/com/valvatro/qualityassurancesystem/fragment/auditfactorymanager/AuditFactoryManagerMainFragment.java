/*
 * Builds the audit-factory manager's home screen: a carousel of three message cards, a two-page
 * task pager with tab headers for new tasks and recent visits, a collapsing app bar whose toolbar
 * backgrounds fade with scroll, and pull-to-refresh. mWhichPage is the state shared by tab clicks,
 * pager swipes and refresh, and it must always match the pager's current position. A
 * pull-to-refresh is handed to the child fragment on the current page with this fragment as the
 * RefreshCallback, and refreshRestult later stops the refresh indicator. onCreateView must run
 * first, because it binds the views and creates the refresh controller and child fragments that
 * the other methods use.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportListActivity;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.SupplierListActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryManagerMessageShowAdapter;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.fragment.AuditFactoryRecentlyRecordFragment;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AuditFactoryManagerMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener,
        OnRefreshListener, RefreshCallback {

    @BindView(R.id.iv_audit_factory_application)
    ImageView iv_audit_factory_application;
    @BindView(R.id.ll_audit_factory_application)
    LinearLayout ll_audit_factory_application;
    @BindView(R.id.iv_audit_factory_report)
    ImageView iv_audit_factory_report;
    @BindView(R.id.ll_audit_factory_report)
    LinearLayout ll_audit_factory_report;
    @BindView(R.id.iv_supplier)
    ImageView iv_supplier;
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.rl_new_task)
    RelativeLayout rl_new_task;
    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.view_new_task)
    View view_new_task;
    @BindView(R.id.rl_last_visit)
    RelativeLayout rl_last_visit;
    @BindView(R.id.tv_last_visit)
    TextView tv_last_visit;
    @BindView(R.id.view_last_visit)
    View view_last_visit;
    @BindView(R.id.vp_task_list)
    NoScollViewPager vp_task_list;
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;
    @BindView(R.id.layout_open_top)
    View layout_open_top;
    @BindView(R.id.layout_close_top)
    View layout_close_top;
    @BindView(R.id.srl_big_refresh)
    SmartRefreshLayout srl_big_refresh;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.umv_view)
    UPMarqueeView umv_view;
    @BindView(R.id.bg_content)
    View bg_content;

    @BindView(R.id.vp_message_show)
    ViewPager vp_message_show;

    /**
     * These values are both tab identifiers and pager positions, so they must match the order of
     * fragments added to the pager adapter in onCreateView.
     */
    private static final int NEW_TASK = 0;//新任务
    private static final int LAST_FIND = 1;//最近走访
    private static final int SCAN_QR_CODE = 250;

    private List<View> mViewsList = new ArrayList<>();

    private AuditFactoryRecentlyRecordFragment mRecentlyRecordFragment;
    private AuditFacotrySchedulSmallFragment mNewTaskFragment;

    /**
     * Starts at NEW_TASK to match the pager's initial item 0; kept in step by changePage and
     * onPageSelected.
     */
    private int mWhichPage = NEW_TASK;//是哪个页面

    /**
     * Created in onCreateView; refreshRestult checks it for null in case a callback arrives before
     * the view exists.
     */
    private SmartRefreshController refreshController;

    private AuditFactoryManagerMessageShowAdapter managerMessageShowAdapter;
    private List<MainFragmentMessageShowBean> mMessageShowList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_factory_manager_main, null);
        // Binding must come before any use of the annotated fields on the following lines.
        ButterKnife.bind(this, view);
        // Registered here and removed in onDestroy so the app bar stops calling back into this
        // fragment.
        abl_layout.addOnOffsetChangedListener(this);
        refreshController = new SmartRefreshController(srl_big_refresh);
        // The list is a field that survives view recreation, so it is cleared before rebuilding;
        // otherwise a recreated view would show the three cards again after the old ones.
        mMessageShowList.clear();
        // The first two cards both open SupplierListActivity, each with a different boolean extra
        // set to true; the third card is given an activity class instead of an Intent.
        Intent intent = new Intent(getActivity(), SupplierListActivity.class);
        intent.putExtra("overCheckDeadline", true);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_factory_time_out_supplier), R.mipmap.ic_audit_factory_1,
                R.mipmap.ic_audit_factory_1_bg, intent));

        Intent intent2 = new Intent(getActivity(), SupplierListActivity.class);
        intent2.putExtra("overAbarbDeadline", true);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.change_time_out_supplier), R.mipmap.ic_audit_factory_2,
                R.mipmap.ic_audit_factory_2_bg, intent2));

        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_factory_progress_error), R.mipmap.ic_audit_factory_3,
                R.mipmap.ic_audit_factory_3_bg, AuditFactoryApplyListActivity.class));
        managerMessageShowAdapter = new AuditFactoryManagerMessageShowAdapter(getActivity(), mMessageShowList);
        // A limit of 2 keeps the pages on both sides of the current card alive, so all three cards
        // stay built; the page margin spaces neighbouring cards by the layout padding.
        vp_message_show.setOffscreenPageLimit(2);
        vp_message_show.setPageMargin((int) getResources().getDimension(R.dimen.app_layout_padding));
        vp_message_show.setAdapter(managerMessageShowAdapter);

        // Insertion order sets the page positions: index 0 is NEW_TASK and index 1 is LAST_FIND.
        ArrayList<BaseFragment> list = new ArrayList<>();
        mNewTaskFragment = AuditFacotrySchedulSmallFragment.maekNewTaskFragment();
        list.add(mNewTaskFragment);
        mRecentlyRecordFragment = new AuditFactoryRecentlyRecordFragment();
        list.add(mRecentlyRecordFragment);
        ViewPagerForFragmentAdapter mAdapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), list);
        vp_task_list.setAdapter(mAdapter);
        // Swipes go through onPageSelected, which updates mWhichPage and the tab styling;
        // selecting LAST_FIND calls refreshDataWhenFirstCome on every selection and leaves it to
        // that fragment to decide whether to load.
        vp_task_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mWhichPage = position;
                changeItemColorAndLine();
                if (position == LAST_FIND && mRecentlyRecordFragment != null) {
                    mRecentlyRecordFragment.refreshDataWhenFirstCome();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only pull-to-refresh is used; load-more is turned off for the outer layout.
        srl_big_refresh.setOnRefreshListener(this);
        srl_big_refresh.setEnableLoadMore(false);
        return view;
    }

    /**
     * 做消息展示
     */
    private void makeViews() {
        for (int i = 0; i < 10; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_paomadeng, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_time = view.findViewById(R.id.tv_time);
            TextView tv_value = view.findViewById(R.id.tv_value);
            LinearLayout ll_item = view.findViewById(R.id.ll_item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuditFactoryReportDetailsActivity.startActivity(getActivity(), "");
                }
            });
            mViewsList.add(view);
        }
        umv_view.setViews(mViewsList);
    }

    /**
     * Each entry's icon and its container map to the same action, so a tap on either one opens the
     * same screen.
     */
    @OnClick({R.id.rl_new_task, R.id.rl_last_visit, R.id.ll_audit_factory_application, R.id.iv_audit_factory_application,
            R.id.ll_audit_factory_report, R.id.iv_audit_factory_report, R.id.ll_supplier, R.id.iv_supplier, R.id.ll_search,
            R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_new_task:
                changePage(NEW_TASK);
                break;
            case R.id.rl_last_visit:
                changePage(LAST_FIND);
                break;
            case R.id.ll_audit_factory_application:
            case R.id.iv_audit_factory_application:
                //查厂申请
                AuditFactoryApplyListActivity.startActivity(getActivity());
                break;
            case R.id.ll_audit_factory_report:
            case R.id.iv_audit_factory_report:
                //查厂报告
                AuditFactoryReportListActivity.startActivity(getActivity());
                break;
            case R.id.ll_supplier:
            case R.id.iv_supplier:
                //供应商
                SupplierListActivity.startActivity(getActivity());
                break;
            case R.id.ll_search:
            case R.id.iv_search:
                SimpleSearchActivity.startActivityFromMainActivity(getActivity());
                break;
        }
    }

    /**
     * 改变页面
     */
    private void changePage(int which) {
        // Returns early on the current tab. Otherwise setCurrentItem below fires onPageSelected,
        // which sets the same state again and, for LAST_FIND, also asks the recent-record fragment
        // to load.
        if (mWhichPage == which) {
            return;
        }
        mWhichPage = which;
        changeItemColorAndLine();
        vp_task_list.setCurrentItem(which);
    }

    /**
     * 设置底部那一根线的颜色
     */
    private void changeItemColorAndLine() {
        // The active tab gets blue text and a visible underline. The other tab gets the
        // alertdialog_line colour and an INVISIBLE underline, which keeps its layout space. Any
        // other mWhichPage value leaves the styling unchanged.
        int renwuBlue = getResources().getColor(R.color.blue);
        int zoufangYellow = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage == NEW_TASK) {
            tv_new_task.setTextColor(renwuBlue);
            tv_last_visit.setTextColor(zoufangYellow);
            view_new_task.setVisibility(View.VISIBLE);
            view_last_visit.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == LAST_FIND) {
            tv_new_task.setTextColor(zoufangYellow);
            tv_last_visit.setTextColor(renwuBlue);
            view_new_task.setVisibility(View.INVISIBLE);
            view_last_visit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        abl_layout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The app bar reports offsets of zero or below while collapsing, so the absolute value is
        // the distance scrolled. Half the scroll range is the point where the open header gives
        // way to the closed one.
        int verticalOffset = Math.abs(i);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int visiableHeight = totalScrollRange / 2;
        // Example with a total scroll range of 400 (threshold 200): an offset of -100 gives
        // progress 0.5 and alpha 127 on the open toolbar, and an offset of -300 gives
        // (400-300)/200 = 0.5 and alpha 127 on the closed toolbar. The open background darkens
        // toward the midpoint, then the closed one fades to alpha 0 at full collapse. If the range
        // is 0 or 1, the threshold is 0, 0/0f is NaN, and the int cast gives alpha 0.
        if (verticalOffset <= visiableHeight) {
            layout_open_top.setVisibility(View.VISIBLE);
            layout_close_top.setVisibility(View.GONE);
            float moveProgress = verticalOffset / (float) visiableHeight;
            int alpha = (int) (255 * moveProgress);
            // Only alpha changes with scroll; the RGB part of the toolbar colour stays fixed.
            int topBackGroundColor = Color.argb(alpha, 0x19, 0x83, 0xd1);
            bg_toolbar_open.setBackgroundColor(topBackGroundColor);
        } else {
            layout_close_top.setVisibility(View.VISIBLE);
            layout_open_top.setVisibility(View.GONE);
            float moveProgress = (totalScrollRange - verticalOffset) / (float) visiableHeight;
            int alpha = (int) (255 * moveProgress);
            int topBackGroundColor = Color.argb(alpha, 0x19, 0x83, 0xd1);
            bg_toolbar_close.setBackgroundColor(topBackGroundColor);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The controller is marked as refreshing before delegating; the child fragment receives
        // this fragment and reports back through refreshRestult.
        refreshController.setRefresh(true);
        allDataRefresh();
    }

    /**
     * 全部数据刷新
     */
    private void allDataRefresh() {
        // Only the fragment on the visible page is refreshed; the other page keeps its old data.
        if (mWhichPage == NEW_TASK) {
            if (mNewTaskFragment != null) {
                mNewTaskFragment.refreshData(this);
            }
        } else if (mWhichPage == LAST_FIND) {
            if (mRecentlyRecordFragment != null) {
                mRecentlyRecordFragment.refreshData(this);
            }
        }
    }

    @Override
    public void refreshRestult(String error, boolean isSuccess) {
        // The refresh can finish after the view was torn down or before it was created, so a
        // missing controller ends the callback silently; only isSuccess is passed on, and the
        // error text is not used here.
        if (refreshController == null) {
            return;
        }
        refreshController.stopGetData(isSuccess);
    }
}
