/*
 * Drives an audit home screen: a collapsing app bar whose expanded and collapsed headers
 * cross-fade as it scrolls, a pager of today's tasks, a pager of two report-list shortcuts, and a
 * two-tab pager of child task fragments. onCreateView wires the views, computes today's start and
 * end from the application-held time, and requests today's tasks. The response comes back through
 * the NetworkConnectCallback methods, keyed by a tag, and analysisSchedul filters it before
 * refilling the list behind the today-task adapter. Pull-to-refresh and every resume after the
 * first pause reload today's tasks plus the child fragment on the visible tab, which reports back
 * through refreshRestult to stop the refresh indicator. A popup anchored to either add icon opens
 * the sign-in and alarm screens while dimming the window.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.GoToAuditActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.ItineraryListActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.SignInOrOutActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.OneKeyCallPoliceActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryManagerMessageShowAdapter;
import com.valvatro.qualityassurancesystem.adapter.AuditManTodayTaskAdapter;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetTaskListImpl;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as its own app-bar offset listener, its network callback for the today-task request, its
 * pull-to-refresh listener and the refresh callback for the child task fragments, so all of these
 * results land in the methods below.
 */
public class AuditMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, NetworkConnectCallback<BaseBean>,OnRefreshListener,RefreshCallback {

    private static final int DOING_TASK = 0;
    private static final int FINISH_TASK = 1;
    /**
     * 二维码
     */
    private static final int SCAN_QR_CODE = 250;

    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;


    @BindView(R.id.bg_content)
    View bg_content;
    @BindView(R.id.bg_open_bottom_halft)
    View bg_open_bottom_halft;
    @BindView(R.id.et_key)
    EditText et_key;
    @BindView(R.id.iv_add_1)
    ImageView iv_add_1;
    @BindView(R.id.iv_add_2)
    ImageView iv_add_2;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.layout_open_top)
    View layout_open_top;
    @BindView(R.id.layout_open_bottom)
    View layout_open_bottom;
    @BindView(R.id.layout_close_top)
    View layout_close_top;
    @BindView(R.id.iv_online)
    ImageView iv_online;
    @BindView(R.id.iv_start_check)
    ImageView iv_start_check;
    @BindView(R.id.iv_check_report)
    ImageView iv_check_report;
    @BindView(R.id.iv_check_form)
    ImageView iv_check_form;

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

    /**
     * Children of vp_task_list at positions 0 and 1; allDataRefresh picks one of them by
     * mWhichPage.
     */
    private InspectionManApplyTaskFragment mDoingTaskFragment;
    private InspectionManApplyTaskFragment mFinishTaskFragment;

    /**
     * Host activity, cast in onCreateView; its loading controller and dialogs serve every network
     * callback, so the host must be a QMBaseFragmentActivity or the cast throws.
     */
    private QMBaseFragmentActivity activity;
    /**
     * Created on the first showPopWindow call and reused afterwards.
     */
    private PopupWindow popupWindow;

    @BindView(R.id.umv_view)
    UPMarqueeView umv_view;
    private List<View> mViewsList = new ArrayList<>();
    /**
     * Time of the last popup dismissal in milliseconds; showPopWindow ignores calls made within
     * 500 ms of it.
     */
    private long lastTimePopupWindowDismiss;

    @BindView(R.id.srl_big_refresh)
    SmartRefreshLayout srl_big_refresh;
    /**
     * Wraps srl_big_refresh; put into refresh state by onRefresh and onResume, stopped in
     * refreshRestult.
     */
    private SmartRefreshController refreshController;
    /**
     * Tag given to GetTaskListImpl and compared in onSuceed and onConnectFail to route the
     * today-task response.
     */
    private static final String GET_TODAY_TASK = "GET_TODAT_TASK";

    @BindView(R.id.ll_no_today_task)
    LinearLayout ll_no_today_task;
    @BindView(R.id.ll_has_today_task)
    LinearLayout ll_has_today_task;
    @BindView(R.id.vp_today_task)
    ViewPager vp_today_task;
    private AuditManTodayTaskAdapter mTodayTaskAdapter;

    @BindView(R.id.vp_message_show)
    ViewPager vp_message_show;

    private AuditFactoryManagerMessageShowAdapter managerMessageShowAdapter;

    @BindView(R.id.tv_today_task_num)
    TextView tv_today_task_num;

    @BindView(R.id.ll_task_more)
    LinearLayout ll_task_more;
    @BindView(R.id.ll_task_more2)
    LinearLayout ll_task_more2;


    @BindView(R.id.ll_start_aduit)
    LinearLayout ll_start_aduit;
    @BindView(R.id.ll_audit_report)
    LinearLayout ll_audit_report;
    @BindView(R.id.ll_audit_application)
    LinearLayout ll_audit_application;
    @BindView(R.id.ll_online_traning)
    LinearLayout ll_online_traning;

    /**
     * Backing list handed to mTodayTaskAdapter; it is never reassigned, only cleared and refilled
     * in analysisSchedul, followed by notifyDataSetChanged.
     */
    private List<InspectionTaskListBean.DataBean.ListBean> mTodayTaskList=new ArrayList<>();

    /**
     * 当时查询今天的开始时间，如：2018-08-20 00:00:00
     */
    private String mTodayBeginTime;
    /**
     * 当时查询今天的结束时间，如：2018-08-20 23:59:59
     */
    private String mTodayEndTime;
    /**
     * Parses both today's bounds and each task's begin and end times in analysisSchedul, so it
     * must exist before the first response arrives; onCreateView sets it before calling
     * getTodayTask.
     */
    private SimpleDateFormat simpleDateFormat;

    /**
     * Null if parsing failed in onCreateView; the date comparisons in analysisSchedul then throw
     * and are caught, which leaves each task counted.
     */
    private Date mTodayBeiginDate;
    private Date mTodayEndDate;

    private List<MainFragmentMessageShowBean> mMessageShowList=new ArrayList<>();
    /**
     * 当前是第几页
     */
    private int mWhichPage=0;


    /**
     * Window attributes of the host activity, captured when the popup is built; alpha is lowered
     * to 0.8 on show and restored to 1 on dismiss.
     */
    private WindowManager.LayoutParams lp;
    /**
     * True until the first onPause, so the first onResume does not repeat the request onCreateView
     * already made.
     */
    private boolean isFirstTime=true;


    /**
     * Binds views, sets up the three pagers, computes today's bounds and issues the first
     * today-task request. The order matters because analysisSchedul needs the adapter, the date
     * format and the bounds before the response arrives.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_audit_main, null);
        ButterKnife.bind(this, inflate);
        this.refreshController = new SmartRefreshController(this.srl_big_refresh);
        this.srl_big_refresh.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is disabled.
        this.srl_big_refresh.setEnableLoadMore(false);
        abl_layout.addOnOffsetChangedListener(this);

        makeTodayTaskViews();
        vp_today_task.setOffscreenPageLimit(2);
        mTodayTaskAdapter = new AuditManTodayTaskAdapter(getActivity(), mTodayTaskList, 1000);
        vp_today_task.setAdapter(mTodayTaskAdapter);

        activity = (QMBaseFragmentActivity) getActivity();

        // Two fixed shortcut cards, each carrying an intent for the report list filtered to one
        // report state: NO_PASS first, PASS second.
        Intent intent2 = new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent2.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent2.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.NO_PASS);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_product_no_match_report),R.mipmap.ic_audit_factory_1,R.mipmap.ic_audit_factory_1_bg,intent2));

        Intent intent3 = new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent3.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent3.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.PASS);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_product_match_report),R.mipmap.ic_audit_factory_2,R.mipmap.ic_audit_factory_2_bg,intent3));

        managerMessageShowAdapter=new AuditFactoryManagerMessageShowAdapter(getActivity(),mMessageShowList);
        vp_message_show.setOffscreenPageLimit(2);
        vp_message_show.setPageMargin((int) getResources().getDimension(R.dimen.app_layout_padding));
        vp_message_show.setAdapter(managerMessageShowAdapter);


        // The child fragments sit at positions 0 and 1, matching the tab indices used by
        // changePage and allDataRefresh; the child fragment manager ties their lifecycle to this
        // fragment.
        ArrayList<BaseFragment> mFragments = new ArrayList<>();
        mDoingTaskFragment = InspectionManApplyTaskFragment.getDoingTask();
        mFragments.add(mDoingTaskFragment);
        mFinishTaskFragment = InspectionManApplyTaskFragment.getFinishTask();
        mFragments.add(mFinishTaskFragment);
        ViewPagerForFragmentAdapter adapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), mFragments);
        vp_task_list.setAdapter(adapter);
        vp_task_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps mWhichPage in step with the tabs, so allDataRefresh reloads the
                // visible child.
                mWhichPage=position;
                changeItemColorAndLine();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Today's bounds are the formatted day followed by 00:00:00 and 23:59:59, which matches
        // the pattern of simpleDateFormat so they parse back into Dates.
        mTodayBeginTime = NumberAndTimeUtils.getTime(QualityAssuranceSystemApplication.getmTime(),"yyyy-MM-dd").concat(" 00:00:00");
        mTodayEndTime = NumberAndTimeUtils.getTime(QualityAssuranceSystemApplication.getmTime(),"yyyy-MM-dd").concat(" 23:59:59");
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // On a ParseException both Dates stay null, and analysisSchedul then counts every task
        // with status 2 or 0.
        try {
            mTodayBeiginDate = simpleDateFormat.parse(mTodayBeginTime);
            mTodayEndDate = simpleDateFormat.parse(mTodayEndTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        getTodayTask();

        return inflate;
    }

    /**
     * Every resume after the first pause shows the refresh indicator and reloads today's tasks and
     * the visible tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstTime){
            refreshController.setRefresh(true);
            allDataRefresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isFirstTime=false;
    }

    /**
     * 获取当日任务的数据请求
     */
    private void getTodayTask() {
        // A new GetTaskListImpl is made per call and tagged so the callbacks can tell this
        // response apart; results arrive in onSuceed or one of the failure callbacks on this
        // fragment.
        GetTaskListImpl anInterface = new GetTaskListImpl(GET_TODAY_TASK);
        HashMap<String, Object> map = new HashMap<>();
        map.put("beginDate",mTodayBeginTime);
        map.put("endDate",mTodayEndTime);
        // The request asks for statuses 2 and 0; analysisSchedul checks the same two statuses
        // again on the client.
        ArrayList<String> list = new ArrayList<>();
        list.add(String.valueOf(2));
        list.add(String.valueOf(0));
        map.put("statusList",list);
        anInterface.getList(map,this);
    }

    /**
     * Highlights the tab for mWhichPage with blue text and a visible underline, and gives the
     * other tab grey text and an invisible underline that keeps its space; positions other than 0
     * and 1 change nothing.
     */
    private void changeItemColorAndLine() {
        int mBlue = getResources().getColor(R.color.blue);
        int mGrey = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage == 0) {
            tv_new_task.setTextColor(mBlue);
            tv_last_visit.setTextColor(mGrey);
            view_new_task.setVisibility(View.VISIBLE);
            view_last_visit.setVisibility(View.INVISIBLE);
        } else if (mWhichPage==1){
            tv_new_task.setTextColor(mGrey);
            tv_last_visit.setTextColor(mBlue);
            view_new_task.setVisibility(View.INVISIBLE);
            view_last_visit.setVisibility(View.VISIBLE);
        }
    }

    private void makeViews() {
        for (int i = 0; i < 10; i++) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_paomadeng, null);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView taskName = (TextView) inflate.findViewById(R.id.tv_task_name);
            TextView time = (TextView) inflate.findViewById(R.id.tv_time);
            TextView title = (TextView) inflate.findViewById(R.id.tv_title);

            mViewsList.add(inflate);
        }

        umv_view.setViews(mViewsList);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SCAN_QR_CODE && resultCode == Activity.RESULT_OK) {
            data.getStringExtra("scan_result");
        }
    }

    /**
     * Several pairs of ids open the same screen, one for an icon and one for its row; unmatched
     * ids do nothing.
     */
    @OnClick({R.id.iv_add_1, R.id.iv_add_2,
            R.id.iv_start_check, R.id.ll_start_aduit,
            R.id.iv_check_report, R.id.ll_audit_report,
            R.id.iv_check_form, R.id.ll_audit_application,
            R.id.iv_online, R.id.ll_online_traning,
            R.id.rl_new_task,R.id.rl_last_visit,
            R.id.ll_task_more2,R.id.ll_task_more,
            R.id.btn_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
                GoToAuditActivity.startActivity(getActivity());
                break;

            case R.id.ll_task_more:
            case R.id.ll_task_more2:
                InspectionTaskListActivity.startActivity(getContext());
                break;

            case R.id.iv_add_1:
            case R.id.iv_add_2:
                // The add icons toggle the popup: a second tap while it shows closes it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    closePowWindow();
                } else {
                    showPopWindow(view.getId());
                }
                break;

            case R.id.iv_start_check:
            case R.id.ll_start_aduit:
                ItineraryListActivity.startActivity(getActivity());
                break;

            case R.id.iv_check_report:
            case R.id.ll_audit_report:
                CommonInspectionReportListWithAllStateActivity.startActivity(getActivity());
                break;

            case R.id.iv_check_form:
            case R.id.ll_audit_application:
                InspectionApplyListActivity.startActivityForCommon(getActivity());
                break;


            case R.id.iv_online:
            case R.id.ll_online_traning:
                Toast.makeText(activity, "内测中...", Toast.LENGTH_SHORT).show();
                break;

            // The two tab headers switch the task pager directly.
            case R.id.rl_new_task:
                changePage(0);
                break;

            case R.id.rl_last_visit:
                changePage(1);
                break;
        }
    }

    /**
     * Returns early when the tab is already selected. Otherwise it updates the index and colours
     * before moving the pager, whose onPageSelected then sets the same index and repeats the
     * highlight.
     */
    private void changePage(int position) {
        if (mWhichPage==position){
            return;
        }
        mWhichPage=position;
        changeItemColorAndLine();
        vp_task_list.setCurrentItem(position);
    }

    /**
     * 关闭弹窗
     */
    private void closePowWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Builds the popup on first use, then dims the window and anchors the popup under the tapped
     * add icon; any id other than iv_add_1 anchors it to iv_add_2.
     */
    private void showPopWindow(int id) {
        // The popup is outside-touchable, so a tap on an add icon while it shows can dismiss it as
        // an outside touch before the click runs; the 500 ms guard keeps that same tap from
        // reopening it.
        if (System.currentTimeMillis() - lastTimePopupWindowDismiss < 500) {
            return;
        }


        if (popupWindow == null) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.pop_window_main, null);
            LinearLayout llSignIn = inflate.findViewById(R.id.ll_sign_in);
            LinearLayout llAlarm = inflate.findViewById(R.id.ll_alarm);
            // Fixed width of 150 dp converted to pixels; the height follows the content.
            popupWindow = new PopupWindow(inflate, DisplayUtils.dp2px(150), ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);

            // Show and dismiss reuse this one attributes object, so lowering and restoring alpha
            // act on the same instance.
            lp = getActivity().getWindow().getAttributes();


            llSignIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SignInOrOutActivity.startActivity(getActivity(), true);
                    // Each item dismisses the popup after starting its screen, which also restores
                    // the window alpha through the dismiss listener.
                    popupWindow.dismiss();
                }
            });

            llAlarm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OneKeyCallPoliceActivity.startActivity(getActivity());
                    popupWindow.dismiss();
                }
            });

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Recording the time here feeds the 500 ms guard in showPopWindow, and alpha
                    // goes back to fully opaque.
                    lastTimePopupWindowDismiss = System.currentTimeMillis();

                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            });


        }

        // Alpha 0.8 together with FLAG_DIM_BEHIND dims the activity while the popup shows.
        lp.alpha = 0.8f;
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
        if (id==R.id.iv_add_1){
            popupWindow.showAsDropDown(iv_add_1);
        }else{
            popupWindow.showAsDropDown(iv_add_2);
        }

    }

    @Override
    public void onDestroy() {
        // Detaches the offset listener registered in onCreateView.
        abl_layout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    /**
     * Cross-fades the header over the two halves of the scroll range; all is totalScrollRange / 2
     * by integer division, then widened to float. With a range of 300, all is 150. At offset -75
     * the open header shows with toolbar alpha 75 / 150 * 255 = 127. At offset -225 the closed
     * header shows with alpha (300 - 225) / 150 * 255 = 127. Opacity peaks at the midpoint and
     * falls to 0 at both ends.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is zero or negative as the bar collapses, so its absolute value is the
        // distance scrolled.
        int abs = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float all = totalScrollRange / 2;
        // With a scroll range of 0 this branch runs and 0 / 0.0 gives NaN, which the int cast
        // turns into alpha 0.
        if (abs <= all) {
            layout_open_top.setVisibility(View.VISIBLE);
            layout_close_top.setVisibility(View.GONE);
            bg_toolbar_open.setBackgroundColor(Color.argb((int) (abs / all * 255.0F), 25, 131, 209));
        } else {
            layout_close_top.setVisibility(View.VISIBLE);
            layout_open_top.setVisibility(View.GONE);
            bg_toolbar_close.setBackgroundColor(Color.argb(((int) ((totalScrollRange - abs) / all * 255.0F)), 25, 131, 209));
        }
    }

    /**
     * Dismisses the host's loading indicator for any tag, then handles only the today-task tag;
     * the cast assumes GetTaskListImpl delivers an InspectionTaskListBean for it.
     */
    @Override
    public void onSuceed(String tag, BaseBean data, Response response) {
        activity.mLoadingController.dismiss();
        if (GET_TODAY_TASK.equals(tag)){
            analysisSchedul((InspectionTaskListBean)data);
        }
    }

    /**
     * Keeps tasks with status 2 or 0 whose time span overlaps today and shows the empty layout
     * when none remain. Here end holds the parsed begin time and begin holds the parsed end time:
     * a task is skipped if it starts after today's end or finishes before today's start. A task
     * from yesterday 09:00 to today 10:00 is kept; one starting tomorrow is skipped. Any exception
     * while parsing or comparing leaves the task counted.
     */
    private void analysisSchedul(InspectionTaskListBean data) {
        if (data == null || data.getData() == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
            //没有任务
            ll_no_today_task.setVisibility(View.VISIBLE);
            ll_has_today_task.setVisibility(View.GONE);
        } else {
            List<InspectionTaskListBean.DataBean.ListBean> list = data.getData().getList();
            if (list == null || list.size()==0) {
                //没有任务
                ll_no_today_task.setVisibility(View.VISIBLE);
                ll_has_today_task.setVisibility(View.GONE);
            } else {
                List<InspectionTaskListBean.DataBean.ListBean> newList = new ArrayList<>();
                int todayTaskCount=0;
                for (InspectionTaskListBean.DataBean.ListBean inspectionTask : list) {
                    if (inspectionTask.getTaskStatus() == 2 || inspectionTask.getTaskStatus() == 0) {
                        String taskBeginTime = inspectionTask.getTaskBeginTime();
                        String taskEndTime = inspectionTask.getTaskEndTime();
                        try {
                            Date end = simpleDateFormat.parse(taskBeginTime);
                            Date begin = simpleDateFormat.parse(taskEndTime);
                            if (end.after(mTodayEndDate)) {
                                continue;
                            }
                            if (begin.before(mTodayBeiginDate)) {
                                continue;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        todayTaskCount++;
                        newList.add(inspectionTask);
                    }
                }

                // When nothing passes the filter, mTodayTaskList keeps its previous entries, but
                // its pager is hidden.
                if (newList.size()==0){
                    //没有任务
                    ll_no_today_task.setVisibility(View.VISIBLE);
                    ll_has_today_task.setVisibility(View.GONE);
                }else{
                    ll_no_today_task.setVisibility(View.GONE);
                    ll_has_today_task.setVisibility(View.VISIBLE);
                    mTodayTaskList.clear();
                    mTodayTaskList.addAll(newList);
                    mTodayTaskAdapter.notifyDataSetChanged();
                    // Shows kept tasks over returned tasks; for example, 3 of 5 returned tasks
                    // overlapping today gives 3/5. todayTaskCount always equals newList.size().
                    tv_today_task_num.setText(todayTaskCount+"/"+list.size());
                }
            }
        }
    }




    /**
     * After dismissing the loading indicator, returns when the fragment has no context, since the
     * dialog and the toast both need one. For the today-task request it shows a non-cancelable
     * dialog whose retry button calls getTodayTask again and whose cancel button only closes it;
     * other tags get a toast.
     */
    @Override
    public void onConnectFail(String tag, Throwable t) {
        activity.mLoadingController.dismiss();
        if (getContext() == null) {
            return;
        }
        if (GET_TODAY_TASK.equals(tag)) {
            new AlertDialog(getContext()).builder()
                    .setMsg(ContextResouceUils.getStringFromResource(getContext(), R.string.connect_fail))
                    .setPositiveButton(ContextResouceUils.getStringFromResource(getContext(),
                            R.string.try_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTodayTask();
                        }
                    }).setCancelable(false)
                    .setNegativeButton(ContextResouceUils.getStringFromResource(getContext(),
                            R.string.cancle),
                            null).show();
        }else{
            activity.makeToast( ContextResouceUils.getStringFromResource(getContext(),
                    R.string.connect_fail));

        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        activity.mLoadingController.dismiss();
        activity.makeSimpleShowMsgDialogShow(msg, false, false);
    }

    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        activity.makeRefreshTokenDialog();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshController.setRefresh(true);
        allDataRefresh();
    }

    /**
     * Reloads today's tasks and only the child fragment on the visible tab, passing this fragment
     * as the callback so the child's result reaches refreshRestult; the hidden tab is not
     * reloaded.
     */
    private void allDataRefresh() {
        getTodayTask();
        if (mWhichPage == 0) {
            if (mDoingTaskFragment != null) {
                mDoingTaskFragment.refreshData(this);
            }
        } else if (mWhichPage == 1) {
            if (mFinishTaskFragment != null) {
                mFinishTaskFragment.refreshData(this);
            }
        }
    }

    @Override
    public void refreshRestult(String tag, boolean isSuccess) {
        // The guard covers a callback arriving before onCreateView has built the controller.
        if (this.refreshController == null) {
            return;
        }
        this.refreshController.stopGetData(isSuccess);
    }

    private void makeTodayTaskViews(){
    }

}
