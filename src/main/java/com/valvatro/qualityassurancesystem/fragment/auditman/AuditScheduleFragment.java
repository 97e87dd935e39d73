/*
 * Shows an auditor's inspection schedule as a swipeable month calendar above a list of the plans
 * for a chosen day, and lets the user confirm pending plans or ask to move one. The pager holds
 * eight month pages, each a seven-column grid backed by its own DateAdapter; moving between pages
 * shifts changeCalendar by one month and requests that month's plans. Every request carries a type
 * tag and this fragment as callback, and onSuceed routes by that tag: a schedule reply stores the
 * plans, redraws the current page and selects today, while confirm and change replies close their
 * dialogs and show a toast. Clicking a day filters the stored plans into the list and may open a
 * confirmation dialog.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditManScheduleArrangementAdapter;
import com.valvatro.qualityassurancesystem.adapter.DateAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditManConfirmPlanBean;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.bean.DateScheduleBean;
import com.valvatro.qualityassurancesystem.event.ItineraryListRefreshEvent;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManConfirmPlanImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetAduitManSchedulImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SubmitChangeTimeImpl;
import com.valvatro.qualityassurancesystem.view.ApplyChangeInspectionDateDialog;
import com.valvatro.qualityassurancesystem.view.ConfirmInspectionTaskDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Acts as the network callback for all three requests, the day-click listener for every
 * DateAdapter and the change-date callback for the plan list adapter, so all user and server
 * events end up in this class.
 */
public class AuditScheduleFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, DateAdapter.DateOnClickListener ,AuditManScheduleArrangementAdapter.SubmitApplyChangeCallback{

    /**
     * Request tags: each is given to a request object and comes back as the type argument of the
     * callbacks, which compare against it to tell replies apart.
     */
    private final static String GET_SHEDULE = "GE_SCHEDUL";
    private final static String CONFIRM_PLAN = "CONFIRM_PLAN";
    private final static String SUBMIT_CHANGE_TIME = "SUBMIT_CHANGE_TIME";
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.iv_last_month)
    AppCompatImageView iv_last_month;
    @BindView(R.id.iv_next_month)
    AppCompatImageView iv_next_month;
    @BindView(R.id.vp_date)
    ViewPager vp_date;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srl_refresh;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.tv_task_list)
    TextView tv_task_list;

    /**
     * The displayed month; moved one month at a time as pages change, and used to build the
     * beginDate/endDate range of each schedule request.
     */
    private Calendar changeCalendar;
    /**
     * The reference "today", taken from the application's stored time; it decides which cell is
     * today and which plans are overdue, and onSuceed resets its clock time to midnight.
     */
    private Calendar calendar;
    /**
     * Index of the page whose month changeCalendar holds; each newly selected page is compared
     * with it to pick the direction of the month step.
     */
    private int nowPosition = 0;

    /**
     * One timestamp per pager page, oldest first; mDateAdapterList is filled in the same order, so
     * index i of both lists describes the same month.
     */
    private List<Long> mTimeList = new ArrayList<>();
    private AuditManScheduleArrangementAdapter auditManScheduleArrangementAdapter;
    /**
     * Plans for the selected day, handed to the list adapter; it is cleared and refilled in place
     * before notifyDataSetChanged, and the positions passed to changeData index into it.
     */
    private List<AuditManSchedulBean.DataBean.PlansBean> mArragmentList = new ArrayList<>();
    /**
     * Every plan of the last loaded month; day cells store indexes into this list.
     */
    private List<AuditManSchedulBean.DataBean.PlansBean> mAllArragmentList = new ArrayList<>();
    /**
     * One grid adapter per page, parallel to mTimeList; the pager adapter attaches them and
     * onSuceed updates them in place.
     */
    private List<DateAdapter> mDateAdapterList = new ArrayList<>();
    private MyViewPagederAdapter myViewPagederAdapter;

    private ApplyChangeInspectionDateDialog applyChangeInspectionDateDialog;
    private ConfirmInspectionTaskDialog auditManConfirmPlanDialog;
    private SmartRefreshController mController;
    private QMBaseFragmentActivity activity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_man_schedul, null);
        ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, and onCreateView can run again
        // for this instance while the registration lasts until onDestroy, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mController = new SmartRefreshController(srl_refresh_layout);
        activity = (QMBaseFragmentActivity) getActivity();
        myViewPagederAdapter = new MyViewPagederAdapter();
        vp_date.setAdapter(myViewPagederAdapter);
        // With a limit of one, the pages beside the shown one stay built, so swiping to a
        // neighbour shows its grid at once.
        vp_date.setOffscreenPageLimit(1);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        auditManScheduleArrangementAdapter = new AuditManScheduleArrangementAdapter(getActivity(), mArragmentList, this);
        rcv_view.setAdapter(auditManScheduleArrangementAdapter);
        rcv_view.setNestedScrollingEnabled(false);
        rcv_view.setHasFixedSize(false);
        rcv_view.setFocusable(false);
        // The outer layout only serves as a container, with refresh and load-more both off;
        // pull-to-refresh happens on srl_refresh, which reloads the displayed month.
        srl_refresh_layout.setEnableLoadMore(false);
        srl_refresh_layout.setEnableRefresh(false);
        srl_refresh.setEnableLoadMore(false);
        srl_refresh.setOnRefreshListener(onRefreshListener);
        // addListener runs after initTimeData, so the initial setCurrentItem fires no page
        // listener and does not shift changeCalendar; getSchedul comes last because it reads
        // changeCalendar.
        initTimeData();
        addListener();
        getSchedul();
        return view;
    }

    private void getSchedul() {
        activity.mLoadingController.show();
        GetAduitManSchedulImpl getAduitManSchedulImpl = new GetAduitManSchedulImpl(GET_SHEDULE);
        HashMap<String, Object> map = new HashMap<>();
        // The range spans the whole displayed month. The month is not zero-padded while the first
        // day is, so for month index 1 with 28 days the strings end in "-2-01 00:00:00" and "-2-28
        // 23:59:59"; getActualMaximum gives the real last day, leap years included.
        String beginDate = changeCalendar.get(Calendar.YEAR) + "-" + (changeCalendar.get(Calendar.MONTH) + 1) + "-" + "01".concat(" 00:00:00");
        String endDate = changeCalendar.get(Calendar.YEAR) + "-" + (changeCalendar.get(Calendar.MONTH) + 1) + "-" + changeCalendar.getActualMaximum(Calendar.DATE) + " 23:59:59";
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        getAduitManSchedulImpl.getSchedul(map, this);
    }


    /**
     * Builds the eight month pages: starting seven months back and stepping forward one month
     * before each add, they cover six months before today's month through one month after it. Each
     * grid is built from the still empty plan list, so no day is marked until a schedule reply
     * arrives. The selected page is size minus two, index 6, which is today's month and matches
     * changeCalendar.
     */
    private void initTimeData() {
        long mTime = QualityAssuranceSystemApplication.getmTime();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mTime);
        // changeCalendar is a copy, so month steps never move the "today" reference.
        changeCalendar = (Calendar) calendar.clone();
        refreshYearAndMonthView();
        Calendar tempCalendar = (Calendar) calendar.clone();
        tempCalendar.add(Calendar.MONTH, -7);
        for (int i = 0; i < 8; i++) {
            tempCalendar.add(Calendar.MONTH, 1);
            mTimeList.add(tempCalendar.getTimeInMillis());
            List<DateScheduleBean> list = refreshDateData(mTimeList.get(i));
            DateAdapter dateAdapter = new DateAdapter(getActivity(), list, 0, this);
            mDateAdapterList.add(dateAdapter);
        }
        myViewPagederAdapter.notifyDataSetChanged();
        nowPosition = mTimeList.size() - 2;
        vp_date.setCurrentItem(nowPosition);
    }

    /**
     * Finds the length of the month holding mTime and the weekday of its first day, then delegates
     * to getDateData; cloning calendar keeps its time zone and locale settings.
     */
    private List<DateScheduleBean> refreshDateData(Long mTime) {
        Calendar mCalendar = (Calendar) calendar.clone();
        mCalendar.setTimeInMillis(mTime);
        int maxCount = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        return getDateData(mTime, mCalendar.get(Calendar.DAY_OF_WEEK), maxCount);
    }

    /**
     * Calendar.MONTH is zero-based, hence the plus one for display.
     */
    private void refreshYearAndMonthView() {
        int year = changeCalendar.get(Calendar.YEAR);
        tv_year.setText(String.valueOf(year));
        int month = changeCalendar.get(Calendar.MONTH);
        tv_month.setText(String.valueOf(month + 1));
    }

    /**
     * Calendar.add rolls the year over, so stepping past the twelfth month shows the first month
     * of the next year.
     */
    private void gotoNextMonth() {
        changeCalendar.add(Calendar.MONTH, +1);
        refreshYearAndMonthView();
        getSchedul();
    }

    private void gotoLastMonth() {
        changeCalendar.add(Calendar.MONTH, -1);
        refreshYearAndMonthView();
        getSchedul();
    }

    /**
     * Ties the arrows' visibility and the month step plus reload to page selection.
     */
    private void addListener() {
        vp_date.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The back arrow hides on page 0 and the forward arrow on the last page, so the
                // arrows do not point past the pager's range.
                if (position == 0) {
                    iv_last_month.setVisibility(View.INVISIBLE);
                } else {
                    if (iv_last_month.getVisibility() == View.INVISIBLE) {
                        iv_last_month.setVisibility(View.VISIBLE);
                    }
                    if (position == mTimeList.size() - 1) {
                        iv_next_month.setVisibility(View.INVISIBLE);
                    } else {
                        if (iv_next_month.getVisibility() == View.INVISIBLE) {
                            iv_next_month.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // A repeat of the recorded page returns early to avoid an extra month step and
                // reload. Otherwise each selection moves changeCalendar by exactly one month,
                // which keeps it in step with the page only while selection moves one page at a
                // time, as the arrow clicks do.
                if (nowPosition == position) {
                    return;
                }
                if (nowPosition > position) {
                    gotoLastMonth();
                } else {
                    gotoNextMonth();
                }
                nowPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Builds the 42 cells (six weeks of seven) of one month grid. First each plan that has an
     * apply, has situation 4 and a parseable planDate is bucketed by its day of month, marked as
     * needing work and as confirmed unless its state is 6 or -1. Then come leading cells from the
     * previous month, the days of this month, and trailing cells up to 42.
     */
    private List<DateScheduleBean> getDateData(Long mTime, int dayOfWeek, int maxCount) {
        Map<Integer, DateScheduleBean> dateScheduleBeanMap = new HashMap<>();
        for (int i = 0; i < mAllArragmentList.size(); i++) {
            AuditManSchedulBean.DataBean.PlansBean plansBean = mAllArragmentList.get(i);
            if (plansBean.getApply() == null) {
                continue;
            }
            if ( plansBean.getSituation() != 4) {
                continue;
            }
            Date planDate = NumberAndTimeUtils.changeStringTime(plansBean.getPlanDate(), "yyyy-MM-dd HH:mm:ss");
            if (planDate == null) {
                continue;
            }
            // Plans are keyed only by day of month, so the bucketing relies on mAllArragmentList
            // holding the plans of a single month.
            int day = NumberAndTimeUtils.getSingleDate(planDate.getTime(), Calendar.DAY_OF_MONTH);
            DateScheduleBean dateScheduleBean = new DateScheduleBean();
            dateScheduleBean.setNeedWork(true);
            dateScheduleBean.setOriginalTime(planDate.getTime());
            // PlanState 6 and plans that onSuceed marked -1 as expired count as unconfirmed here;
            // all other states count as confirmed.
            if (plansBean.getPlanState() == 6 || plansBean.getPlanState() == -1) {
                //此时计划尚未确认
                dateScheduleBean.setHasConfirmWork(false);
            } else {
                dateScheduleBean.setHasConfirmWork(true);
            }
            dateScheduleBean.setArragmentPostion(i);
            // A day with several plans keeps the first one unless a later one is unconfirmed and
            // replaces it; any unconfirmed plan thus marks the day unconfirmed, and its index
            // points at the last unconfirmed plan, or at the first plan when all are confirmed.
            if (dateScheduleBeanMap.containsKey(day)) {
                if (!dateScheduleBean.isHasConfirmWork()) {
                    //当前天数没有确定过计划，那么覆盖
                    dateScheduleBeanMap.put(day, dateScheduleBean);
                }
            } else {
                dateScheduleBeanMap.put(day, dateScheduleBean);
            }
        }
        List<DateScheduleBean> listData = new ArrayList<>();
        Calendar mCalendar = (Calendar) calendar.clone();
        mCalendar.setTimeInMillis(mTime);
        int nowYear = calendar.get(Calendar.YEAR);
        int targetYear = mCalendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
        boolean needCheckCurrentDay = false;
        // Today's cell is only flagged when the page's year and month match the reference
        // calendar.
        if (nowYear == targetYear && calendar.get(Calendar.MONTH) == mCalendar.get(Calendar.MONTH)) {
            needCheckCurrentDay = true;
        }
        // DAY_OF_WEEK is 1 for Sunday, so a month whose first day is a Wednesday (4) gets three
        // leading cells; each is inserted at index 0 while stepping backward, which leaves the
        // last three days of the previous month in ascending order.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < dayOfWeek - 1; i++) {
            mCalendar.add(Calendar.DATE, -1);
            listData.add(0, DateScheduleBean.makeNullBean(0, mCalendar.get(Calendar.DATE) + ""));
        }
        for (int i = 0; i < maxCount; i++) {
            boolean isToDay = false;
            int had = i + 1;
            if (needCheckCurrentDay) {
                if (nowDay == had) {
                    isToDay = true;
                }
            }
            boolean needWork = false;
            boolean hasConfirmWork = false;
            boolean overdue = false;
            int arragmentPosition = -1;
            // Cells with no plan keep position -1, which onDateClick treats as an empty day.
            if (dateScheduleBeanMap.containsKey(had)) {
                DateScheduleBean dateScheduleBean = dateScheduleBeanMap.get(had);
                needWork = true;
                hasConfirmWork = dateScheduleBean.isHasConfirmWork();
                arragmentPosition = dateScheduleBean.getArragmentPostion();
                // Overdue needs a non-today, unconfirmed cell whose plan time is before the
                // reference time; after a schedule reply that reference is midnight of today.
                if (!isToDay && !hasConfirmWork && calendar.getTimeInMillis() > dateScheduleBean.getOriginalTime()) {
                    //计划日期已过且仍未确认
                    overdue = true;
                }
            }
            // Type 1 marks a day of the shown month; the leading and trailing filler cells use
            // types 0 and 2.
            DateScheduleBean dateScheduleBean = new DateScheduleBean(had + "", isToDay, needWork, hasConfirmWork, 1, arragmentPosition);
            if (overdue) {
                dateScheduleBean.setOverdue(true);
            }
            listData.add(dateScheduleBean);
        }
        // Restarts from the last day of the month and fills forward; a 31-day month with three
        // leading cells leaves 42 - 34 = 8 cells, the first eight days of the next month.
        mCalendar.setTimeInMillis(mTime);
        mCalendar.set(Calendar.DATE, maxCount);
        int remainCount = 7 * 6 - listData.size();
        for (int i = 0; i < remainCount; i++) {
            mCalendar.add(Calendar.DATE, 1);
            listData.add(DateScheduleBean.makeNullBean(2, mCalendar.get(Calendar.DATE) + ""));
        }
        return listData;
    }

    @OnClick({R.id.iv_last_month, R.id.iv_next_month, R.id.btn_refresh, R.id.tv_task_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last_month:
                // The arrows only move the pager; the month step and reload happen in the page
                // listener.
                int currentPosition = vp_date.getCurrentItem();
                vp_date.setCurrentItem(currentPosition - 1);
                break;
            case R.id.iv_next_month:
                vp_date.setCurrentItem(vp_date.getCurrentItem() + 1);
                break;
            case R.id.btn_refresh:
                break;
            case R.id.tv_task_list:
                InspectionTaskListActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * 正常点击日历的选择
     *
     * @param position:在接口返回数据中对应
     * @param dateScheduleBean
     */
    @Override
    public void onDateClick(int position, DateScheduleBean dateScheduleBean) {
        Log.d("msg", "点击的日历在接口返回数据中的索引是: " + position);
        // Position -1 comes from a cell with no plan, so only the empty view is shown.
        if (position == -1) {
            //此时不用变动列表数据
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.GONE);
            return;
        } else {
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.VISIBLE);
        }
        // Matching is by day of month over all stored plans, without the apply and situation
        // filters the grid uses, so the list can include plans that did not mark the cell.
        int day = Integer.parseInt(dateScheduleBean.getDay());
        List<AuditManSchedulBean.DataBean.PlansBean> canWatchList = new ArrayList<>();
        mArragmentList.clear();
        for (int i = 0; i < mAllArragmentList.size(); i++) {
            AuditManSchedulBean.DataBean.PlansBean plansBean = mAllArragmentList.get(i);
            String planDate = plansBean.getPlanDate();
            if (planDate == null) {
                continue;
            }
            Date dataPlanDate = NumberAndTimeUtils.changeStringTime(planDate, "yyyy-MM-dd HH:mm:ss");
            if (dataPlanDate == null) {
                continue;
            }
            if (day == NumberAndTimeUtils.getSingleDate(dataPlanDate.getTime(), Calendar.DAY_OF_MONTH)) {
                canWatchList.add(plansBean);
            }
        }
        mArragmentList.addAll(canWatchList);
        auditManScheduleArrangementAdapter.notifyDataSetChanged();
        // Only plans still in state 6 are offered for confirmation; those set to -1 by onSuceed as
        // expired stay in the list but never reach the dialog, and a day holding only expired
        // plans opens no dialog.
        if (!dateScheduleBean.isHasConfirmWork()) {
            //此时未确认计划，需要添加到Dialog中显示
            ArrayList<AuditManSchedulBean.DataBean.PlansBean> ConfirmInspectionTaskList = new ArrayList<>();
            for (int i = 0; i < canWatchList.size(); i++) {
                AuditManSchedulBean.DataBean.PlansBean plansBean = canWatchList.get(i);
                if (plansBean.getPlanState() == 6) {
                    ConfirmInspectionTaskList.add(plansBean);
                }
            }
            if (ConfirmInspectionTaskList.isEmpty()) {
                return;
            }
            // The dialog hands back the chosen plans, which go out as one confirmation request.
            auditManConfirmPlanDialog = new ConfirmInspectionTaskDialog(getActivity()).builder().addList(ConfirmInspectionTaskList).setCallback(new ConfirmInspectionTaskDialog.DataCallback() {
                @Override
                public void submitData(ArrayList<AuditManSchedulBean.DataBean.PlansBean> confirmSubmitList) {
                    confirmPlan(confirmSubmitList);
                }
            });
            auditManConfirmPlanDialog.show();
        }
    }

    /**
     * Sends one entry per chosen plan with its apply's goods apply id and audit set to 1; the
     * reply reaches onSuceed under CONFIRM_PLAN, which closes the dialog and reloads the month.
     */
    private void confirmPlan(ArrayList<AuditManSchedulBean.DataBean.PlansBean> confirmSubmitList) {
        activity.mLoadingController.show();
        AuditManConfirmPlanImpl auditManConfirmPlanImpl = new AuditManConfirmPlanImpl(CONFIRM_PLAN);
        ArrayList<AuditManConfirmPlanBean> list = new ArrayList<>();
        for(int i = 0 ; i < confirmSubmitList.size();i++){
            AuditManSchedulBean.DataBean.PlansBean plansBean = confirmSubmitList.get(i);
            AuditManConfirmPlanBean auditManConfirmPlanBean = new AuditManConfirmPlanBean();
            auditManConfirmPlanBean.setApplyId(plansBean.getApply().getGoodsApplyId());
            auditManConfirmPlanBean.setAudit(1);
            list.add(auditManConfirmPlanBean);
        }
        auditManConfirmPlanImpl.confirmPlan(list,this);
    }

    /**
     * 提交改变审核时间
     *
     * @param position
     * @param date
     * @param reason
     */
    @Override
    public void changeData(int position, String date, String reason, ApplyChangeInspectionDateDialog applyChangeInspectionDateDialog) {
        // The dialog is kept so onSuceed can dismiss it once the server accepts the change.
        this.applyChangeInspectionDateDialog = applyChangeInspectionDateDialog;
        submitChangeAuditTime(position, date, reason);
    }

    private void submitChangeAuditTime(int position, String date, String reason) {
        // position indexes the selected day's list and is ignored when that list has since shrunk
        // below it.
        if (position >= mArragmentList.size()) {
            return;
        }
        activity.mLoadingController.show();
        SubmitChangeTimeImpl submitChangeTimeImpl = new SubmitChangeTimeImpl(SUBMIT_CHANGE_TIME);
        HashMap<String, Object> map = new HashMap<>();
        AuditManSchedulBean.DataBean.PlansBean plansBean = mArragmentList.get(position);
        map.put("checkTaskId", plansBean.getApply().getCheckTaskId());
        // Only a date is expected here; midnight is appended to form the full timestamp.
        map.put("examineDate", date + " 00:00:00");
        map.put("msg", reason);
        submitChangeTimeImpl.submit(map, this);
    }

    /**
     * Every reply first ends the loading indicator and any pull-to-refresh animation, then
     * branches on the request tag.
     */
    @Override
    public void onSuceed(String type, BaseBean detailBean, Response response) {
        activity.mLoadingController.dismiss();
        srl_refresh.finishRefresh();
        if (type.equals(GET_SHEDULE)) {
            AuditManSchedulBean auditManSchedulBean = (AuditManSchedulBean) detailBean;
            // With no plans, both lists are cleared and the current page is redrawn with no marks.
            if (auditManSchedulBean.getData() == null || auditManSchedulBean.getData().getPlans().size() == 0) {
                view_no_data.setVisibility(View.VISIBLE);
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.GONE);
                mArragmentList.clear();
                mAllArragmentList.clear();
                List<DateScheduleBean> list = refreshDateData(mTimeList.get(vp_date.getCurrentItem()));
                mDateAdapterList.get(vp_date.getCurrentItem()).setmListAndRefreshValue(list);
                return;
            }
            view_no_data.setVisibility(View.GONE);
            view_connect_fail.setVisibility(View.GONE);
            if (view_refresh.getVisibility() == View.GONE) {
                view_refresh.setVisibility(View.VISIBLE);
            }
            List<AuditManSchedulBean.DataBean.PlansBean> plans = auditManSchedulBean.getData().getPlans();
            // Resets the reference to midnight of today so the expiry check below and the overdue
            // check in getDateData compare against the start of the day: a state-6 plan at 09:00
            // yesterday falls before it and becomes expired, while one at 08:00 today does not.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                    , 0, 0, 0);
            for (int i = 0; i < plans.size(); i++) {
                AuditManSchedulBean.DataBean.PlansBean plansBean = plans.get(i);
                if (plansBean.getApply() == null) {
                    continue;
                }
                if ( plansBean.getSituation() != 4) {
                    continue;
                }
                String planDate = plansBean.getPlanDate();
                Date mPlanDate = NumberAndTimeUtils.changeStringTime(planDate, "yyyy-MM-dd HH:mm:ss");
                if (mPlanDate == null) {
                    continue;
                }
                // Expired pending plans are rewritten to state -1 in the reply objects themselves;
                // getDateData counts -1 as unconfirmed and onDateClick keeps it out of the
                // confirmation dialog.
                if(plansBean.getPlanState() ==6){
                    if (mPlanDate.getTime() < calendar.getTimeInMillis()) {
                        //表示过期
                        Log.d("msg", "捕获到一个过期任务: " + planDate);
                        plansBean.setPlanState(-1);
                    }
                }
            }
            mAllArragmentList.clear();
            mAllArragmentList.addAll(plans);
            // The day list is emptied before a new selection, and only the page at nowPosition,
            // the month the request was made for, is rebuilt.
            mArragmentList.clear();
            auditManScheduleArrangementAdapter.notifyDataSetChanged();
            List<DateScheduleBean> dateScheduleBeanList = refreshDateData(mTimeList.get(nowPosition));
            mDateAdapterList.get(nowPosition).setmListAndRefreshValue(dateScheduleBeanList);
            myViewPagederAdapter.notifyDataSetChanged();
            // Selecting today's cell refills the list; when the shown month does not contain today
            // no cell matches and the list stays empty.
            for (DateScheduleBean dateScheduleBean : dateScheduleBeanList) {
                if (dateScheduleBean.isToday()) {
                    //默认选中今天
                    onDateClick(dateScheduleBean.getArragmentPostion(), dateScheduleBean);
                }
            }
        }else if(CONFIRM_PLAN.equals(type)){
            // Reloading after a confirmation redraws the grid, so confirmed days lose their
            // pending mark.
            if(auditManConfirmPlanDialog!=null){
                auditManConfirmPlanDialog.dismiss();
            }
            activity.makeToast(ContextResouceUils.getStringFromResource(getActivity(),R.string.confirm_plan_succeed));
            getSchedul();
        }else if(SUBMIT_CHANGE_TIME.equals(type)){
            // The stored dialog is cleared after dismissal so a later reply cannot dismiss it
            // again.
            if(applyChangeInspectionDateDialog!=null){
                applyChangeInspectionDateDialog.dismiss();
                applyChangeInspectionDateDialog = null;
            }
            activity.makeToast(ContextResouceUils.getStringFromResource(getActivity(),R.string.send_message_succeed));
        }
    }

    /**
     * Only a failed schedule load swaps in the connection-failure view; every failure shows a
     * toast.
     */
    @Override
    public void onConnectFail(String type, Throwable t) {
        activity.mLoadingController.dismiss();
        srl_refresh.finishRefresh();
        if (type.equals(GET_SHEDULE)) {
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
            view_connect_fail.setVisibility(View.VISIBLE);
        }
        activity.makeToast(ContextResouceUils.getStringFromResource(getActivity(),R.string.connect_fail));
    }

    /**
     * A server-side error shows its message in a dialog and leaves the current views as they are.
     */
    @Override
    public void onGetDataFail(String type, String msg, String code) {
        activity.mLoadingController.dismiss();
        srl_refresh.finishRefresh();
        activity.makeSimpleShowMsgDialogShow(msg, false, false);
    }

    /**
     * An expired token stops the spinners and hands over to the activity's token refresh dialog.
     */
    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        srl_refresh.finishRefresh();
        activity.makeRefreshTokenDialog();
    }

    /**
     * One page per entry of mTimeList; each page is a new seven-column RecyclerView reusing that
     * month's stored DateAdapter, so a page rebuilt after being dropped shows the same cells, and
     * updates reach it through that adapter.
     */
    class MyViewPagederAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTimeList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page object is the view itself, so an identity check is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(getActivity());
            recyclerView.setLayoutParams(new ViewPager.LayoutParams());
            recyclerView.setNestedScrollingEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 7);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(mDateAdapterList.get(position));
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            RecyclerView view = (RecyclerView) object;
            container.removeView(view);
        }
    }

    /**
     * Unregistering here pairs with the guarded register in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pull-to-refresh reloads the month held by changeCalendar.
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            getSchedul();
        }
    };

    /**
     * Refresh events reload the displayed month on the main thread, since the reply handling
     * touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(ItineraryListRefreshEvent event) {
        getSchedul();
    }



}
