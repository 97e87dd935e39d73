/*
 * Builds the audit manager's home screen: a swipeable strip of shortcut cards, a two-tab task
 * area, a collapsing header and a pop-up action menu. onCreateView binds the views, fills the card
 * list and wires both pagers. The tab headers, the task ViewPager and onPageSelected all keep
 * mWhichPage in step, and changeItemColorAndLine repaints the tabs from it. Pull-to-refresh is
 * forwarded to whichever task fragment is showing, and the spinner stops when that fragment calls
 * refreshRestult. Header scroll offsets decide which toolbar variant shows and how opaque its
 * background is, and taps on the shortcut views open the matching list, schedule or search
 * screens.
 */
package com.valvatro.qualityassurancesystem.fragment.auditmanager;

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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.GoToAuditActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.SignInOrOutActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditScheduleActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.OneKeyCallPoliceActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.SpecialConferenceApprovalActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryManagerMessageShowAdapter;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.fragment.InspectionRecentlyTaskFragment;
import com.valvatro.qualityassurancesystem.fragment.InspectionReportNewTaskFragment;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AuditManagerMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener, RefreshCallback {
    private static final int SCAN_QR_CODE = 250;
    /**
     * NEW_TASK and LAST_FIND double as ViewPager indices because onCreateView adds the task
     * fragments in that order, so reordering that list would put the tabs and pages out of step.
     */
    private static final int NEW_TASK = 0;
    private static final int LAST_FIND = 1;

    @BindView(R.id.ll_audit_product_apply)
    LinearLayout ll_audit_product_apply;
    @BindView(R.id.ll_audit_product_report)
    LinearLayout ll_audit_product_report;
    @BindView(R.id.ll_audit_product_argument)
    LinearLayout ll_audit_product_argument;
    @BindView(R.id.iv_audit_product_apply)
    ImageView iv_audit_product_apply;
    @BindView(R.id.iv_audit_product_report)
    ImageView iv_audit_product_report;
    @BindView(R.id.iv_audit_product_argument)
    ImageView iv_audit_product_argument;
    @BindView(R.id.view_new_task)
    View view_new_task;
    @BindView(R.id.view_last_visit)
    View view_last_visit;
    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.tv_last_visit)
    TextView tv_last_visit;
    @BindView(R.id.rl_last_visit)
    RelativeLayout rl_last_visit;
    @BindView(R.id.rl_new_task)
    RelativeLayout rl_new_task;
    @BindView(R.id.vp_task_list)
    NoScollViewPager vp_task_list;

    @BindView(R.id.srl_big_refresh)
    SmartRefreshLayout srl_big_refresh;

    private InspectionReportNewTaskFragment mNewTaskFragment;
    private InspectionRecentlyTaskFragment mRecentlyRecordFragment;
    private List<View> mViewsList = new ArrayList<>();
    private List<MainFragmentMessageShowBean> mMessageShowList = new ArrayList<>();
    private AuditFactoryManagerMessageShowAdapter managerMessageShowAdapter;
    /**
     * Holds the selected task tab and starts on NEW_TASK to match the pager's default first item;
     * changeItemColorAndLine and allDataRefresh both read it.
     */
    private int mWhichPage = NEW_TASK;
    @BindView(R.id.umv_view)
    UPMarqueeView umv_view;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;

    @BindView(R.id.layout_close_top)
    View layout_close_top;
    @BindView(R.id.layout_open_top)
    View layout_open_top;

    @BindView(R.id.iv_add_1)
    ImageView iv_add_1;
    @BindView(R.id.iv_add_2)
    ImageView iv_add_2;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.iv_task)
    ImageView iv_task;
    @BindView(R.id.vp_message_show)
    ViewPager vp_message_show;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.bg_content)
    View bg_content;
    /**
     * Created on the first showPopWindow call and reused afterwards, so its click and dismiss
     * listeners are attached only once.
     */
    private PopupWindow popupWindow;
    /**
     * The host activity window's attributes object; a show writes a dimmed alpha into it and the
     * dismiss listener restores it to 1.
     */
    private WindowManager.LayoutParams lp;
    private boolean popWindowDissmiss;
    private SmartRefreshController refreshController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view takes no layout params from the XML; the
        // fragment framework attaches the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_audit_manager_main, null);
        ButterKnife.bind(this, view);
        // Paired with the removal in onDestroy so the AppBarLayout stops calling into this
        // fragment.
        abl_layout.addOnOffsetChangedListener(this);
        refreshController = new SmartRefreshController(srl_big_refresh);
        srl_big_refresh.setOnRefreshListener(this);
        // Only pull-down refresh is used here, so load-more is switched off.
        srl_big_refresh.setEnableLoadMore(false);
        // The list field outlives the view, so it is emptied before being refilled; without this,
        // a second onCreateView on the same instance would append the four cards again.
        mMessageShowList.clear();
        // 未匹配验货报告
        Intent intent = new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.NO_PASS);
        // 未匹配验货报告
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_product_no_match_report), R.mipmap.ic_audit_factory_1, R.mipmap.ic_audit_factory_1_bg, intent));
        // 已匹配验货报告
        Intent intent1 = new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent1.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent1.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.PASS);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_product_match_report), R.mipmap.ic_audit_factory_2, R.mipmap.ic_audit_factory_2_bg, intent1));
        // 本行特采申请
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.hereby_report), R.mipmap.ic_audit_factory_2, R.mipmap.ic_audit_factory_2_bg, SpecialConferenceApprovalActivity.class));
        // 返特采申请
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.return_approval), R.mipmap.ic_audit_factory_3, R.mipmap.ic_audit_factory_3_bg, CommonInspectionReportListWithAllStateActivity.class));
        // The adapter gets the list only after all four cards are added, so the list is complete
        // when the pager first draws.
        managerMessageShowAdapter = new AuditFactoryManagerMessageShowAdapter(getActivity(), mMessageShowList);

        // Keeps two cards on each side of the current one alive instead of recreating them while
        // the user swipes.
        vp_message_show.setOffscreenPageLimit(2);
        // getDimension returns pixels as a float, which is truncated to int for the gap between
        // cards.
        int margin = (int) getResources().getDimension(R.dimen.app_layout_padding);
        vp_message_show.setPageMargin(margin);
        vp_message_show.setAdapter(managerMessageShowAdapter);

        ArrayList<BaseFragment> list = new ArrayList<>();
        mNewTaskFragment = new InspectionReportNewTaskFragment();
        list.add(mNewTaskFragment);
        // Index 0 holds the new-task fragment and index 1 the recent fragment, which matches
        // NEW_TASK and LAST_FIND.
        mRecentlyRecordFragment = InspectionRecentlyTaskFragment.getReportTask();
        list.add(mRecentlyRecordFragment);

        ViewPagerForFragmentAdapter mViewPagerForFragmentAdapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), list);
        vp_task_list.setAdapter(mViewPagerForFragmentAdapter);
        vp_task_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Both add icons start hidden, and while they stay gone the pop-up menu, which only they
        // open, cannot be reached.
        iv_add_1.setVisibility(View.GONE);
        iv_add_2.setVisibility(View.GONE);
        return view;
    }

    private void makeViews() {
        for (int i = 0; i < 10; i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_paomadeng, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_time = (TextView) inflate.findViewById(R.id.tv_time);
            TextView tv_value = (TextView) inflate.findViewById(R.id.tv_value);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_item);
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuditFactoryReportDetailsActivity.startActivity(getActivity(), "");
                }
            });
            mViewsList.add(inflate);
        }
        umv_view.setViews(mViewsList);
    }

    @OnClick({R.id.rl_new_task, R.id.rl_last_visit, R.id.ll_audit_product_apply, R.id.ll_audit_product_report, R.id.ll_audit_product_argument,
            R.id.iv_audit_product_apply, R.id.iv_audit_product_report, R.id.iv_audit_product_argument, R.id.ll_search, R.id.iv_task, R.id.ll_task, R.id.iv_add_1, R.id.iv_add_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_new_task: // 两个位置切换
                changePage(NEW_TASK);
                break;
            case R.id.rl_last_visit:
                changePage(LAST_FIND);
                break;
            case R.id.ll_audit_product_apply: // 验货申请列表
            case R.id.iv_audit_product_apply:
                InspectionApplyListActivity.startActivityForCommon(getActivity());
                break;
            case R.id.iv_audit_product_report: // 验货报告列表
            case R.id.ll_audit_product_report:
                CommonInspectionReportListWithAllStateActivity.startActivity(getActivity());
                break;
            case R.id.ll_audit_product_argument: // 验货排期表
            case R.id.iv_audit_product_argument:
                AuditScheduleActivity.startActivity(getActivity());
                break;
            case R.id.ll_search:
                SimpleSearchActivity.startActivityFromMainActivity(getActivity());
                break;
            case R.id.iv_add_1:
            case R.id.iv_add_2:
                // The add icons act as a toggle: a second tap closes the open menu instead of
                // showing it again.
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePowWindow();
                } else {
                    showPopWindow(view.getId());
                }
                break;
            case R.id.ll_task: // 任务列表
            case R.id.iv_task:
                InspectionTaskListActivity.startActivity(getContext());
                break;
        }
    }

    /**
     * Tapping the tab that is already selected returns early. Otherwise the state and styling
     * change first and then the pager moves, and its onPageSelected repeats the styling with the
     * same value.
     */
    private void changePage(int whichPage) {
        if (mWhichPage == whichPage) {
            return;
        }
        mWhichPage = whichPage;
        changeItemColorAndLine();
        vp_task_list.setCurrentItem(mWhichPage);
    }

    private void closePowWindow() {
        // The menu is dismissed only if it is showing, so a call before it was ever created, or
        // after it closed, does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * v is the id of the tapped add icon and picks the anchor; any id other than iv_add_1 anchors
     * the menu under iv_add_2.
     */
    private void showPopWindow(int v) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_main_manager, null);
            LinearLayout ll_sign_in = (LinearLayout) contentView.findViewById(R.id.ll_sign_in);
            LinearLayout ll_alarm = (LinearLayout) contentView.findViewById(R.id.ll_alarm);
            LinearLayout ll_audit = (LinearLayout) contentView.findViewById(R.id.ll_audit);

            // The width is fixed at 150 dp converted to pixels, and the height wraps the three
            // menu rows.
            popupWindow = new PopupWindow(contentView, DisplayUtils.dp2px(150), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(false);
            // Fetched once, together with the popup; every later show and the dismiss listener
            // change this same object and push it back with setAttributes.
            lp = getActivity().getWindow().getAttributes();
            ll_sign_in.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SignInOrOutActivity.startActivity(getActivity(), true);
                    // Each menu action starts its screen and then closes the menu, which also runs
                    // the dismiss listener that undims the window.
                    popupWindow.dismiss();
                }
            });
            ll_audit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoToAuditActivity.startActivity(getActivity());
                    popupWindow.dismiss();
                }
            });
            ll_alarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OneKeyCallPoliceActivity.startActivity(getActivity());
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popWindowDissmiss = true;
                    // Full opacity is restored on every dismissal, whether it comes from a menu
                    // action or from closePowWindow.
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });
        }
        // Dimming is applied on every show, not only the first one, because each dismissal resets
        // alpha to 1.
        lp.alpha = 0.8f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        if (v == R.id.iv_add_1) {
            popupWindow.showAsDropDown(iv_add_1);
        } else {
            popupWindow.showAsDropDown(iv_add_2);
        }
    }


    /**
     * Repaints from mWhichPage alone. The chosen tab gets the blue text and a visible underline;
     * the other gets the muted colour and an INVISIBLE underline that still keeps its space. A
     * value other than the two constants leaves the tabs unchanged.
     */
    private void changeItemColorAndLine() {
        int selectColor = getResources().getColor(R.color.blue);
        int noSelectColor = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage == NEW_TASK) {
            tv_new_task.setTextColor(selectColor);
            tv_last_visit.setTextColor(noSelectColor);
            view_new_task.setVisibility(View.VISIBLE);
            view_last_visit.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == LAST_FIND) {
            tv_new_task.setTextColor(noSelectColor);
            tv_last_visit.setTextColor(selectColor);

            view_new_task.setVisibility(View.INVISIBLE);
            view_last_visit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // The offset listener is removed before super.onDestroy, while the bound AppBarLayout
        // reference is still in hand.
        abl_layout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the header is fully expanded and negative while it collapses,
        // so its absolute value is the distance scrolled. The half range uses integer division, so
        // a range of 401 gives 200.
        int trueOffset = Math.abs(verticalOffset);
        int allScrollRanger = appBarLayout.getTotalScrollRange();
        // fade the open toolbar in over the first half, the closed one out over the second half
        if (trueOffset <= (allScrollRanger / 2)) {
            layout_open_top.setVisibility(View.VISIBLE);
            layout_close_top.setVisibility(View.GONE);
            // Example with a total range of 400: an offset of -100 gives trueOffset 100, part 100
            // / 200 = 0.5 and alpha 127 on the open background, rising to alpha 255 at offset
            // -200.
            float part = (float) trueOffset / (allScrollRanger / 2);
            int alpha = (int) (255 * part);
            bg_toolbar_open.setBackgroundColor(Color.argb(alpha, 25, 131, 209));
        } else {
            layout_close_top.setVisibility(View.VISIBLE);
            layout_open_top.setVisibility(View.GONE);
            // This part measures the distance still left before full collapse. With a range of
            // 400, an offset of -300 gives (400 - 300) / 200 = 0.5 and alpha 127, and an offset of
            // -400 gives 0 and a fully transparent closed background.
            float part = (float) (allScrollRanger - trueOffset) / (allScrollRanger / 2);
            int alpha = (int) (255 * part);
            bg_toolbar_close.setBackgroundColor(Color.argb(alpha, 25, 131, 209));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The controller is marked as refreshing before the data request starts, and
        // refreshRestult later reports the outcome to that same controller.
        refreshController.setRefresh(true);
        allDataRefresh();
    }

    /**
     * Only the visible tab reloads, and this fragment is passed as the RefreshCallback so the
     * child can report back through refreshRestult. If the matching fragment is null, no request
     * is sent and nothing here leads to refreshRestult.
     */
    private void allDataRefresh() {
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
    public void refreshRestult(String time, boolean success) {
        // Returns early for a result that arrives before onCreateView has created the controller.
        // The time argument is not used; only success is forwarded to stopGetData.
        if (refreshController == null) {
            return;
        }
        refreshController.stopGetData(success);
    }
}
