/*
 * Builds the home screen for the follow-up role. A collapsing app bar switches between an open and
 * a closed header and fades each one by scroll offset. A card pager shows two report summaries,
 * each carrying an Intent for the report list filtered by pass or fail. A two-tab NoScollViewPager
 * holds an apply fragment and a recent-task fragment. mWhichPage is shared by tab clicks, swipes
 * and pull-to-refresh. A pull refreshes only the visible tab's fragment, and that fragment reports
 * back through refreshRestult to stop the refresh indicator.
 */
package com.valvatro.qualityassurancesystem.fragment.followman;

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
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryManagerMessageShowAdapter;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.fragment.InspectionApplyFragment;
import com.valvatro.qualityassurancesystem.fragment.InspectionRecentlyTaskFragment;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面 质量跟踪人员界面
 */
public class FollowManMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener, RefreshCallback {
    @BindView(R.id.layout_open_top)
    View layout_open_top;
    @BindView(R.id.layout_close_top)
    View layout_close_top;
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.bg_content)
    View bg_content;
    @BindView(R.id.iv_seeting)
    ImageView iv_seeting;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.vp_message_show)
    ViewPager vp_message_show;
    @BindView(R.id.srl_big_refresh)
    SmartRefreshLayout srl_big_refresh;
    @BindView(R.id.vp_task_list)
    NoScollViewPager vp_task_list;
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
    @BindView(R.id.ll_inspection_apply)
    LinearLayout ll_inspection_apply;
    @BindView(R.id.ll_inspection_report)
    LinearLayout ll_inspection_report;
    @BindView(R.id.iv_inspection_apply)
    ImageView iv_inspection_apply;
    @BindView(R.id.iv_inspection_report)
    ImageView iv_inspection_report;
    @BindView(R.id.umv_view)
    UPMarqueeView umv_view;

    private static final int SCAN_QR_CODE = 250;
    private AuditFactoryManagerMessageShowAdapter managerMessageShowAdapter;
    private List<View> mViewsList = new ArrayList<>();
    /**
     * Created in onCreateView around srl_big_refresh; onRefresh starts it and refreshRestult stops
     * it, and refreshRestult checks it for null before use.
     */
    private SmartRefreshController refreshController;
    //重检申请页面
    private static final int NEW_TASK = 0;
    private static final int LAST_FIND = 1;
    /**
     * Starts at 0, the pager's first item, so the NEW_TASK tab counts as selected without a
     * repaint, and tapping it first returns early in changePage.
     */
    private int mWhichPage = 0;
    /**
     * Both tab fragments are kept as fields so that allDataRefresh can reach the one on screen.
     */
    private InspectionApplyFragment mNewTaskFragment;
    private InspectionRecentlyTaskFragment mRecentlyRecordFragment;

    private List<MainFragmentMessageShowBean> mMessageShowList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_man_main, null);
        ButterKnife.bind(this, view);
        // Removed again in onDestroy; without it the app bar would keep calling this fragment.
        abl_layout.addOnOffsetChangedListener(this);
        iv_seeting.setVisibility(View.VISIBLE);
        refreshController = new SmartRefreshController(srl_big_refresh);
        srl_big_refresh.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is turned off.
        srl_big_refresh.setEnableLoadMore(false);
        //初始化viewpager
        Intent intent_1 = new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent_1.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent_1.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.NO_PASS);
        // The message list is a field, so clearing it keeps a recreated view from showing four
        // cards instead of two.
        mMessageShowList.clear();
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(
                getResources().getString(R.string.audit_product_no_match_report), R.mipmap.ic_audit_factory_1, R.mipmap.ic_audit_factory_1_bg, intent_1));
        Intent intent_2 = new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent_2.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent_2.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.PASS);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(
                getResources().getString(R.string.audit_product_match_report), R.mipmap.ic_audit_factory_2, R.mipmap.ic_audit_factory_2_bg, intent_2));
        managerMessageShowAdapter = new AuditFactoryManagerMessageShowAdapter(getActivity(), mMessageShowList);
        // With two cards, a limit of 2 keeps both pages built. The margin is a dimension in
        // pixels, and the float is truncated by the int cast.
        vp_message_show.setOffscreenPageLimit(2);
        vp_message_show.setPageMargin((int) getResources().getDimension(R.dimen.app_layout_padding));
        vp_message_show.setAdapter(managerMessageShowAdapter);

        //显示的pager
        List<BaseFragment> listFragment = new ArrayList<>();
        mNewTaskFragment = new InspectionApplyFragment();
        listFragment.add(mNewTaskFragment);
        mRecentlyRecordFragment = InspectionRecentlyTaskFragment.getApplyTask();
        listFragment.add(mRecentlyRecordFragment);
        ViewPagerForFragmentAdapter adapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), listFragment);
        vp_task_list.setAdapter(adapter);
        vp_task_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before repainting so that a swipe moves the highlight and also changes
                // which fragment allDataRefresh targets.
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
     * 构造paomadeng
     */
    private void makeViews() {
        // Inflates ten marquee rows and hands the list to umv_view. Each row's click opens
        // AuditFactoryReportDetailsActivity.
        for (int i = 0; i < 10; i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_paomadeng, null);
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants: each row is full width
            // and only as tall as its content.
            view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            TextView tv_time = view.findViewById(R.id.tv_time);
            TextView tv_value = view.findViewById(R.id.tv_value);
            LinearLayout ll_item = view.findViewById(R.id.ll_item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuditFactoryReportDetailsActivity.startActivity(getActivity(),"");
                }
            });

            mViewsList.add(view);
        }
        umv_view.setViews(mViewsList);
    }

    @OnClick({R.id.iv_seeting, R.id.rl_new_task, R.id.rl_last_visit, R.id.ll_inspection_apply, R.id.ll_inspection_report, R.id.iv_inspection_apply, R.id.iv_inspection_report, R.id.ll_search})
    public void onClick(View view) {
        // For apply and report, the icon and its row share one branch, so tapping either opens the
        // same list activity.
        int id = view.getId();
        if (id == R.id.iv_search || id == R.id.ll_search) {
            SimpleSearchActivity.startActivityFromMainActivity(getActivity());
        } else if (id == R.id.iv_seeting) {
            SettingActivity.startActivity(getActivity());
        } else if (id == R.id.rl_new_task) {
            changePage(NEW_TASK);
        } else if (id == R.id.rl_last_visit) {
            changePage(LAST_FIND);
        } else if (id == R.id.ll_inspection_apply || id == R.id.iv_inspection_apply) {
            InspectionApplyListActivity.startActivityForCommon(getActivity());
        } else if (id == R.id.ll_inspection_report || id == R.id.iv_inspection_report) {
            CommonInspectionReportListWithAllStateActivity.startActivity(getActivity());
        }
    }

    /**
     * change show item
     */
    private void changePage(int whichPage) {
        // A click on the tab already shown returns early. Otherwise state is set first, so the
        // repaint and the onPageSelected callback both see the new page.
        if (mWhichPage == whichPage) {
            return;
        }
        mWhichPage = whichPage;
        changeItemColorAndLine();
        vp_task_list.setCurrentItem(whichPage);
    }

    /**
     * 改变组件颜色和line
     */
    private void changeItemColorAndLine() {
        int selectColor = getResources().getColor(R.color.blue);
        int defaultColor = getResources().getColor(R.color.alertdialog_line);
        // Only NEW_TASK (0) and LAST_FIND (1) exist; each branch sets both labels and both
        // underlines, so one tab always shows as selected.
        if (mWhichPage == NEW_TASK) {
            tv_new_task.setTextColor(selectColor);
            tv_last_visit.setTextColor(defaultColor);
            view_new_task.setVisibility(View.VISIBLE);
            view_last_visit.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == LAST_FIND) {
            tv_new_task.setTextColor(defaultColor);
            tv_last_visit.setTextColor(selectColor);
            view_new_task.setVisibility(View.INVISIBLE);
            view_last_visit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 退出的时候移除监听
     */
    @Override
    public void onDestroy() {
        // Pairs with the addOnOffsetChangedListener call in onCreateView.
        abl_layout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 when the bar is fully open and grows more negative as it collapses, so
        // its absolute value is the distance collapsed.
        int absInt = Math.abs(i);
        int sumHeight = appBarLayout.getTotalScrollRange();
        int halfHeight = sumHeight / 2;
        // Example with a total scroll range of 200: halfHeight is 100. At an offset of -50, the
        // open header shows with alpha 50/100*255 = 127.5, cast to 127. At 0 the alpha is 0, and
        // at -100 it is 255.
        if (absInt <= halfHeight) {
            layout_open_top.setVisibility(View.VISIBLE);
            layout_close_top.setVisibility(View.GONE);
            bg_toolbar_open.setBackgroundColor(Color.argb((int) (((float) absInt) / halfHeight * 255), 25, 131, 209));
        } else {
            // Past the midpoint the closed header shows. At an offset of -150, alpha is
            // (200-150)/100*255 ≈ 127, and it reaches 0 at -200, so the closed bar fades out as it
            // nears full collapse.
            layout_close_top.setVisibility(View.VISIBLE);
            layout_open_top.setVisibility(View.GONE);
            bg_toolbar_close.setBackgroundColor(Color.argb((int) (((float) (sumHeight - absInt)) / halfHeight * 255), 25, 131, 209));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The controller is marked refreshing before the fragment is asked for data;
        // refreshRestult later stops it with the outcome.
        refreshController.setRefresh(true);
        allDataRefresh();
    }

    /**
     * 下拉刷新时刷新当前页面的数据
     */
    private void allDataRefresh() {
        // Only the tab selected in mWhichPage reloads; the other fragment's data is left as it is.
        // This fragment is passed as the callback that receives the result.
        if (mWhichPage == NEW_TASK) {
            if (null != mNewTaskFragment) {
                mNewTaskFragment.refreshData(this);
            }
        } else if (mWhichPage == LAST_FIND) {
            if (null != mRecentlyRecordFragment) {
                mRecentlyRecordFragment.refreshData(this);
            }
        }
    }

    @Override
    public void refreshRestult(String msg, boolean success) {
        if (null == this.refreshController) {
            return;
        }
        refreshController.stopGetData(success);
    }
}
