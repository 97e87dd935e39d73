/*
 * Builds the quality manager's home screen: a swipe-to-refresh container, a pager of message
 * cards, and a two-tab pager of task lists hosted as child fragments. onCreateView inflates and
 * binds the layout through ButterKnife, wires the refresh and app-bar listeners, then creates two
 * QualityManagerNewTaskFragment instances told apart only by their "TYPE" argument. mWhichPage is
 * the shared state for the tabs: header taps go through changePage, swipes go through the
 * page-change listener, and both paths call changeItemColorAndLine to restyle the headers. A
 * pull-to-refresh asks only the fragment on the current page to reload, passing this fragment as
 * the RefreshCallback whose refreshRestult ends the refresh animation.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.TestReportListActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryManagerMessageShowAdapter;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the app-bar, refresh and refresh-result interfaces itself so it can register this
 * instance directly with the layout and hand itself to the child fragments.
 */
public class QualityManagerMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener
    , OnRefreshListener
    , RefreshCallback {

    /**
     * NEW_TASK and LAST_FIND serve both as page indexes of vp_task_list and as the "TYPE" argument
     * for each child, so their values must match the order the children are added below: 0 first,
     * then 1.
     */
    private static final int NEW_TASK = 0;
    private static final int LAST_FIND = 1;
    private static final int SCAN_QR_CODE = 250;
    @BindView(R.id.umv_view)
    UPMarqueeView umv_view;
    @BindView(R.id.vp_message_show)
    ViewPager vp_message_show;
    @BindView(R.id.vp_task_list)
    NoScollViewPager vp_task_list;
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;
    @BindView(R.id.layout_open_top)
    View              layout_open_top;
    @BindView(R.id.bg_content)
    View              bg_content;
    @BindView(R.id.bg_toolbar_open)
    View              bg_toolbar_open;
    @BindView(R.id.view_new_task)
    View              view_new_task;
    @BindView(R.id.view_last_visit)
    View              view_last_visit;
    @BindView(R.id.rl_new_task)
    RelativeLayout    rl_new_task;
    @BindView(R.id.rl_last_visit)
    RelativeLayout    rl_last_visit;
    @BindView(R.id.tv_new_task)
    TextView          tv_new_task;
    @BindView(R.id.tv_last_visit)
    TextView          tv_last_visit;
    @BindView(R.id.srl_big_refresh)
    SmartRefreshLayout srl_big_refresh;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_supplier_test_report)
    LinearLayout ll_supplier_test_report;
    @BindView(R.id.ll_sampling_report)
    LinearLayout ll_sampling_report;
    /**
     * Both tabs use the same fragment class; only the "TYPE" bundle argument set in onCreateView
     * makes them differ.
     */
    private QualityManagerNewTaskFragment  mNewTaskFragment;//新任务
    private QualityManagerNewTaskFragment  mRecentlyRecordFragment;//最近访问
    private AuditFactoryManagerMessageShowAdapter managerMessageShowAdapter;
    private List<View> mViewsList                   = new ArrayList<>();
    private List<MainFragmentMessageShowBean> mMessageShowList = new ArrayList<>();
    /**
     * Starts at 0, which is NEW_TASK and the pager's initial item, so the tab state matches what
     * is first shown.
     */
    private              int                       mWhichPage         = 0;
    /**
     * Created in onCreateView; refreshRestult checks it for null in case a result arrives before
     * the view has been built.
     */
    private SmartRefreshController refreshController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_quality_manager_main, null);
        // Binding must follow inflation, because every @BindView field is null until then and the
        // lines below dereference them.
        ButterKnife.bind(this, inflate);

        // Registered here and removed in onDestroy, so the app bar does not keep calling back into
        // a destroyed fragment.
        abl_layout.addOnOffsetChangedListener(this);
        refreshController = new SmartRefreshController(srl_big_refresh);
        srl_big_refresh.setOnRefreshListener(this);
        // Only pull-down refresh is offered; loading more at the bottom is turned off.
        srl_big_refresh.setEnableLoadMore(false);

        //test_report_check
        Intent intent = new Intent(getActivity(), TestReportListActivity.class);
        // This card opens TestReportListActivity with TYPE 2, while the supplier and sampling
        // buttons open the same activity with 0 and 1.
        intent.putExtra("TYPE", 2);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.test_report_check),
            R.mipmap.ic_audit_factory_1,
            R.mipmap.ic_audit_factory_1_bg,
            intent));
        // The adapter gets the same list instance that was just filled, so it shows the single
        // card added above.
        managerMessageShowAdapter = new AuditFactoryManagerMessageShowAdapter(getActivity(), mMessageShowList);
        // Keeps up to two cards on each side of the current one alive, so they are not rebuilt
        // while the user swipes.
        vp_message_show.setOffscreenPageLimit(2);
        // getDimension returns pixels as a float; the cast truncates it to whole pixels for the
        // margin between cards.
        vp_message_show.setPageMargin((int) getResources().getDimension(R.dimen.app_layout_padding));
        vp_message_show.setAdapter(managerMessageShowAdapter);

        // The add order fixes the page indexes: mNewTaskFragment becomes page 0 and
        // mRecentlyRecordFragment page 1, matching NEW_TASK and LAST_FIND.
        ArrayList<BaseFragment> fragmentArrayList = new ArrayList<>();
        mNewTaskFragment = new QualityManagerNewTaskFragment();
        Bundle mNewTaskBundle = new Bundle();
        mNewTaskBundle.putInt("TYPE", NEW_TASK);
        mNewTaskFragment.setArguments(mNewTaskBundle);
        fragmentArrayList.add(mNewTaskFragment);

        mRecentlyRecordFragment = new QualityManagerNewTaskFragment();
        Bundle mRecentlyRecordBundle = new Bundle();
        mRecentlyRecordBundle.putInt("TYPE", LAST_FIND);
        mRecentlyRecordFragment.setArguments(mRecentlyRecordBundle);
        fragmentArrayList.add(mRecentlyRecordFragment);

        // The child fragment manager is used so the pages belong to this fragment rather than to
        // the hosting activity.
        ViewPagerForFragmentAdapter viewPagerForFragmentAdapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), fragmentArrayList);
        vp_task_list.setAdapter(viewPagerForFragmentAdapter);
        vp_task_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // When the user swipes, mWhichPage is written here directly rather than through
                // changePage, which would call setCurrentItem again.
                mWhichPage = i;
                changeItemColorAndLine();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        return inflate;
    }

    private void makeViews() {
        for (int i = 0; i < 10; i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_paomadeng, null);
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(layoutParams);
            TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
            TextView tv_value = (TextView) inflate.findViewById(R.id.tv_value);
            LinearLayout ll_item = (LinearLayout) inflate.findViewById(R.id.ll_item);

            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            mViewsList.add(inflate);
        }
        umv_view.setViews(mViewsList);
    }

    /**
     * ButterKnife's generated binding wires these five ids; onClick then dispatches on the clicked
     * view's id.
     */
    @OnClick({R.id.rl_new_task,
        R.id.rl_last_visit,
        R.id.ll_supplier_test_report,
        R.id.ll_sampling_report,
        R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_new_task:
                changePage(NEW_TASK);
                break;
            case R.id.rl_last_visit:
                changePage(LAST_FIND);
                break;

            case R.id.ll_search:
            case R.id.iv_search:
                SimpleSearchActivity.startActivityFromMainActivity(getActivity());
                break;

            case R.id.ll_supplier_test_report:
            case R.id.iv_supplier_test_report:
                // The integer picks the report list: 0 for the supplier test report button and 1
                // for the sampling report button.
                TestReportListActivity.startActivity(getActivity(), 0);
                break;
            case R.id.ll_sampling_report:
            case R.id.iv_sampling_report:
                TestReportListActivity.startActivity(getActivity(), 1);
                break;
        }
    }

    /**
     * The early return skips restyling and paging when the tab is already shown. For example, if
     * page 0 is shown and rl_last_visit is tapped, mWhichPage becomes 1, the headers swap, and
     * setCurrentItem(1) fires onPageSelected, which writes 1 again and restyles once more to the
     * same state.
     */
    private void changePage(int i) {
        if (mWhichPage == i) {
            return;
        }
        mWhichPage = i;
        changeItemColorAndLine();
        vp_task_list.setCurrentItem(mWhichPage);
    }

    /**
     * The selected tab gets blue text and a visible underline, and the other gets the
     * alertdialog_line color and an INVISIBLE underline, which keeps its layout space so the
     * headers do not shift. Any value other than 0 or 1 leaves the styling unchanged.
     */
    private void changeItemColorAndLine() {
        int blue = getResources().getColor(R.color.blue);
        int alertdialog_line = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage == NEW_TASK) {
            tv_new_task.setTextColor(blue);
            tv_last_visit.setTextColor(alertdialog_line);
            view_new_task.setVisibility(View.VISIBLE);
            view_last_visit.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == LAST_FIND) {
            tv_new_task.setTextColor(alertdialog_line);
            tv_last_visit.setTextColor(blue);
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
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshController.setRefresh(true);
        allDataRefresh();
    }

    /**
     * Only the page currently shown reloads; the other tab keeps its data until it is the current
     * page during a refresh. The null checks cover a refresh arriving before onCreateView has
     * created the children.
     */
    private void allDataRefresh() {
        if (mWhichPage == NEW_TASK) {
            if(mNewTaskFragment!=null){
                mNewTaskFragment.refreshData(this);
            }
        } else if (mWhichPage == LAST_FIND) {
            if(mRecentlyRecordFragment!=null){
                mRecentlyRecordFragment.refreshData(this);
            }
        }
    }

    /**
     * Called back by a child fragment when its reload ends. The request string is not used;
     * isSuccessful goes to stopGetData, so a failed reload (false) still stops the refresh
     * indicator, passing the failure along.
     */
    @Override
    public void refreshRestult(String request, boolean isSuccessful) {
        if(refreshController==null){
            return;
        }
        refreshController.stopGetData(isSuccessful);
    }
}
