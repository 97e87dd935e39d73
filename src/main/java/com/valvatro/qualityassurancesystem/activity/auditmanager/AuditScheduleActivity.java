/*
 * Shows a month calendar of audit plans: a pager of month grids sits above a list of plans. On
 * creation it builds eight month pages, from six months before the application's current time to
 * one month after it. It opens the current month and requests that month's plans. Paging left or
 * right moves the requested month by one and requests again. A successful response merges every
 * employee's plans into one list, marks overdue ones and redraws the selected page's grid with
 * per-day markers. Tapping a day narrows the list below to plans on that day of the month.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditManagerScheduleArrangementAdapter;
import com.valvatro.qualityassurancesystem.adapter.DateAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditManagerPlanBean;
import com.valvatro.qualityassurancesystem.bean.DateScheduleBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManagerGetSchedulImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class AuditScheduleActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean>, DateAdapter.DateOnClickListener {
    /**
     * Request code given to the request object and compared in onSuceed and onConnectFail to tell
     * which request answered.
     */
    private static final String GET_SHEDULE = "GE_SCHEDUL";
    private static final String CONFIRM_PLAN = "CONFIRM_PLAN";
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.iv_last_month)
    AppCompatImageView iv_last_month;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    @BindView(R.id.iv_next_month)
    AppCompatImageView iv_next_month;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.vp_date)
    ViewPager vp_date;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_task)
    TextView tv_task;
    private Context mContext;
    /**
     * Shows mArragmentList; getDateData also reads that list to mark days, while mAllArragmentList
     * keeps the whole fetched month so a day tap can filter it again.
     */
    private AuditManagerScheduleArrangementAdapter auditManScheduleArrangementAdapter;
    private SmartRefreshController mController;
    /**
     * Reference "today", taken from the application's stored time; it anchors the page months and
     * the today flag, and onSuceed truncates it to midnight.
     */
    private Calendar calendar;
    /**
     * Month that is currently requested and shown in the year/month header; it moves one month at
     * a time as pages are selected, while calendar stays put.
     */
    private Calendar changeCalendar;
    private MyViewPagederAdapter myViewPagederAdapter;
    /**
     * Index of the last selected pager page; onPageSelected compares the new index with it to
     * decide whether to step back or forward.
     */
    private int nowPosition = 0;
    private Handler handler = new Handler();
    //日期列表
    private List<Long> mTimeList = new ArrayList<>();

    //安排数据
    private List<AuditManagerPlanBean.DataBean.PlansBean> mArragmentList = new ArrayList<>();

    //总的安排数据
    private List<AuditManagerPlanBean.DataBean.PlansBean> mAllArragmentList = new ArrayList<>();

    /**
     * One date adapter per pager page, in the same order as mTimeList, so an index into one list
     * matches the other.
     */
    private List<DateAdapter> mDateAdapterList = new ArrayList<>();

    /**
     * Starts the screen with an explicit intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuditScheduleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_schedule);
        mContext = this;
        ButterKnife.bind(this);
        mController = new SmartRefreshController(srl_refresh_layout);
        myViewPagederAdapter = new MyViewPagederAdapter();
        // The pager adapter must be in place before initTimeData, which notifies it and selects a
        // page.
        vp_date.setAdapter(myViewPagederAdapter);
        vp_date.setOffscreenPageLimit(1);
        //set布局管理器
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
        auditManScheduleArrangementAdapter = new AuditManagerScheduleArrangementAdapter(mContext, mArragmentList);
        rcv_view.setAdapter(auditManScheduleArrangementAdapter);
        rcv_view.setNestedScrollingEnabled(false);
        // Pull to refresh and load more are both off; the layout only hosts the refresh
        // controller.
        srl_refresh_layout.setEnableLoadMore(false);
        srl_refresh_layout.setEnableRefresh(false);
        // initTimeData runs before addListener, so its setCurrentItem to the current month fires
        // no page-change callback and causes no extra month step; getSchedul then relies on the
        // changeCalendar that initTimeData sets.
        initTimeData();
        addListener();
        getSchedul();
    }

    /**
     * Requests the plans for the whole month in changeCalendar, from its first day at 00:00:00 to
     * its last day at 23:59:59. The answer arrives in onSuceed or a failure callback under
     * GET_SHEDULE.
     */
    private void getSchedul() {
        mLoadingController.show();
        AuditManagerGetSchedulImpl impl = new AuditManagerGetSchedulImpl(GET_SHEDULE);
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < mTimeList.size(); i++) {
            Long aLong = mTimeList.get(i);

        }
        // The month is not zero padded: a Calendar month index of 2 in a 31-day month gives "-3-01
        // 00:00:00" and "-3-31 23:59:59" after the year.
        map.put("beginDate", changeCalendar.get(Calendar.YEAR) + "-" + (changeCalendar.get(Calendar.MONTH) + 1) + "-01" + " 00:00:00");
        map.put("endDate", changeCalendar.get(Calendar.YEAR) + "-" + (changeCalendar.get(Calendar.MONTH) + 1) + "-" + changeCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) + " 23:59:59");
        impl.getSchedul(map, this);
    }

    private void initTimeData() {
        long mTime = QualityAssuranceSystemApplication.getmTime();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mTime);
        changeCalendar = (Calendar) calendar.clone();
        refreshYearAndMonthView();
        Calendar tempCalendar = (Calendar) calendar.clone();
        // Stepping back seven months and then adding one month before each of eight reads gives
        // months -6 through +1 relative to calendar.
        tempCalendar.add(Calendar.MONTH, -7);
        for (int i = 0; i < 8; i++) {
            tempCalendar.add(Calendar.MONTH, 1);
            Long aLong = tempCalendar.getTimeInMillis();
            mTimeList.add(aLong);
            // Grids built here have no day markers because mArragmentList is still empty; onSuceed
            // rebuilds the selected page once data arrives.
            List<DateScheduleBean> dateList = refreshDateData(mTimeList.get(i));
            DateAdapter dateAdapter = new DateAdapter(mContext, dateList, 1, this);
            mDateAdapterList.add(dateAdapter);
        }
        myViewPagederAdapter.notifyDataSetChanged();
        // Index 6 (size 8 minus 2) is the current month, which leaves one page after it for next
        // month.
        nowPosition = mTimeList.size() - 2;
        vp_date.setCurrentItem(nowPosition);
    }

    /**
     * Turns one page's timestamp into that month's 42-cell grid. It finds the month's length and
     * the weekday of its first day (Calendar counts Sunday as 1) and hands both to getDateData.
     */
    private List<DateScheduleBean> refreshDateData(Long mCalendar) {
        //刷新日期
        Calendar mTargetCalendar = (Calendar) calendar.clone();
        //月的第一天和有多少天
        mTargetCalendar.setTimeInMillis(mCalendar);
        int monthDays = mTargetCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mTargetCalendar.set(Calendar.DAY_OF_MONTH, 1);
        int firstDayWeek = mTargetCalendar.get(Calendar.DAY_OF_WEEK);
        List<DateScheduleBean> dateList = getDateData(mCalendar, firstDayWeek, monthDays);
        return dateList;
    }

    /**
     * 设置月视图显示的年月
     */
    private void refreshYearAndMonthView() {
        //当前年
        int year = changeCalendar.get(Calendar.YEAR);
        tv_year.setText(String.valueOf(year));
        //当前月
        int month = changeCalendar.get(Calendar.MONTH);
        tv_month.setText(String.valueOf(month + 1));
    }


    /**
     * 切换到下个月日历并刷新
     */
    private void gotoNextMonth() {
        // Only the header month moves; the pages and calendar stay fixed.
        changeCalendar.add(Calendar.MONTH, 1);
        refreshYearAndMonthView();
        getSchedul();
    }

    /**
     * 切换到上个月日历并刷新
     */
    private void gotoLastMonth() {
        changeCalendar.add(Calendar.MONTH, -1);
        refreshYearAndMonthView();
        getSchedul();
    }


    private void addListener() {
        vp_date.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The back arrow is hidden on the first page. The forward arrow is only checked on
                // other pages and is hidden on the last one.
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
                // Selecting the same page again does nothing. Otherwise the direction relative to
                // nowPosition moves changeCalendar by exactly one month and fetches again.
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
     * 得到一个月视图的日期数据(6行7列)
     */
    private List<DateScheduleBean> getDateData(Long mCalendar, int firstDayWeek, int monthDays) {
        //每天对应的安排数据
        Map<Integer, DateScheduleBean> finishMap = new HashMap<>();
        // Builds a map from day of month to marker using mArragmentList. Only the day number of
        // each plan date is used, not its month, and a date that fails to parse is skipped.
        for (int i = 0; i < mArragmentList.size(); i++) {
            //安排数据
            AuditManagerPlanBean.DataBean.PlansBean arrangement = mArragmentList.get(i);
            //需要做的日期
            String planDate = arrangement.getPlanDate();
            //解析日期
            Date parseDate = NumberAndTimeUtils.changeStringTime(planDate, "yyyy-MM-dd HH:mm:ss");
            int planDay = -1;
            if (parseDate != null) {
                planDay = NumberAndTimeUtils.getSingleDate(parseDate.getTime(), Calendar.DAY_OF_MONTH);
            }
            if (planDay != -1) {
                // needWork becomes true only for a plan with a reply, situation 4 and a reply
                // state other than 10; with reply state 10 the bean keeps its default value.
                DateScheduleBean dateScheduleBean = new DateScheduleBean();
                //有答复数据的话
                if (arrangement.getApply() != null && arrangement.getSituation() == 4) {
                    int applyState = arrangement.getApply().getApplyState();
                    if (applyState != 10) {
                        dateScheduleBean.setNeedWork(true);
                    }
                } else {
                    //没答复数据的话
                    dateScheduleBean.setNeedWork(false);
                }
                //记录位置
                dateScheduleBean.setArragmentPostion(i);
                //每天只记录第一条安排
                if (!finishMap.containsKey(planDay)) {
                    // The first plan listed for a day supplies that day's marker and recorded
                    // index; later plans on the same day are ignored.
                    finishMap.put(planDay, dateScheduleBean);
                }
            }
        }
        List<DateScheduleBean> dateList = new ArrayList<>();
        //得到当前的calendar
        Calendar calendar = (Calendar) this.calendar.clone();
        calendar.setTimeInMillis(mCalendar);
        // The page month is compared with calendar so the today flag is only set on the real
        // current month's page.
        boolean isCurrentMonth = this.calendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && this.calendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH);
        //设置到第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        //填充空白日期
        for (int i = 0; i < firstDayWeek - 1; i++) {
            // Leading cells walk back from day 1 and are inserted at the front, so they end up in
            // ascending order. For example, a month starting on Wednesday (DAY_OF_WEEK 4) gets the
            // previous month's last three days as type-0 blanks.
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            DateScheduleBean dateBean = DateScheduleBean.makeNullBean(0, "" + calendar.get(Calendar.DAY_OF_MONTH));
            dateList.add(0, dateBean);
        }

        //填充日期数据
        int todayDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < monthDays; i++) {
            String dateString;
            boolean isToday = false;
            dateString = "" + (i + 1);
            DateScheduleBean dateBean = null;
            if (isCurrentMonth) {
                isToday = todayDay == i + 1;
            }
            if (finishMap.containsKey(i + 1)) {
                DateScheduleBean dayBean = finishMap.get(i + 1);
                // Days with a plan carry that plan's needWork flag and list index; days without
                // one get -1 as their index.
                dateBean = new DateScheduleBean(dateString, isToday, dayBean.isNeedWork(), true, 1, dayBean.getArragmentPostion());
            } else {
                dateBean = new DateScheduleBean(dateString, isToday, false, true, 1, -1);
            }
            dateList.add(dateBean);
        }

        //填充空白日期
        calendar.setTimeInMillis(mCalendar);
        calendar.set(Calendar.DAY_OF_MONTH, monthDays);
        // Trailing type-2 cells fill the grid to 6 rows of 7. A 30-day month starting on Wednesday
        // has 3 + 30 = 33 cells and gets 9 from the next month. The largest case, 6 leading cells
        // plus 31 days, is 37, so the fill count is never negative.
        int needFillCount = 6 * 7 - dateList.size();
        for (int i = 0; i < needFillCount; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            DateScheduleBean dateBean = DateScheduleBean.makeNullBean(2, "" + calendar.get(Calendar.DAY_OF_MONTH));
            dateList.add(dateBean);
        }
        return dateList;
    }

    @OnClick({R.id.iv_left, R.id.btn_refresh, R.id.iv_last_month, R.id.iv_next_month, R.id.tv_task})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                break;
            case R.id.iv_last_month:
                // The arrows only move the pager; the month change and fetch happen in
                // onPageSelected. ViewPager clamps the index, so a tap at either end stays on the
                // same page.
                vp_date.setCurrentItem(vp_date.getCurrentItem() - 1);
                break;
            case R.id.iv_next_month:
                vp_date.setCurrentItem(vp_date.getCurrentItem() + 1);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_task:
                // Needs the application's user bean and its data to be set. Inspection leaders go
                // to a name list; other users open the task list for their own user id.
                UserBean userBean = QualityAssuranceSystemApplication.getmUserBean();
                UserBean.DataBean data = userBean.getData();
                if (CommonDataUtils.isInspctionLeader(data.getType())) {
                    AuditManNameListActivity.startActivity(mContext);
                } else {
                    InspectionTaskListActivity.startActivityForSupplier(mContext, data.getUserId());
                }
                break;
        }
    }

    @Override
    public void onDateClick(int pos, DateScheduleBean dateScheduleBean) {
        // A position of -1 shows the no-data view and leaves the previous list contents underneath
        // it.
        if (pos == -1) {
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.GONE);
            return;
        } else {
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.VISIBLE);
        }
        // The cell's day text is parsed as a day number and matched by day of month only against
        // every plan of the fetched month; plans without a date are skipped.
        int customerDate = Integer.parseInt(dateScheduleBean.getDay());
        List<AuditManagerPlanBean.DataBean.PlansBean> tempList = new ArrayList<>();
        // mArragmentList is cleared in place because the list adapter holds this same list object.
        mArragmentList.clear();
        for (int i = 0; i < mAllArragmentList.size(); i++) {
            AuditManagerPlanBean.DataBean.PlansBean plansBean = mAllArragmentList.get(i);
            String planDate = plansBean.getPlanDate();
            if (planDate == null) {
                continue;
            }
            Date parseDate = NumberAndTimeUtils.changeStringTime(planDate, "yyyy-MM-dd HH:mm:ss");
            if (parseDate != null) {
                int providerDate = NumberAndTimeUtils.getSingleDate(parseDate.getTime(), Calendar.DAY_OF_MONTH);
                //比较当前日期和计划日期是否相同
                if (customerDate == providerDate) {
                    //若相同 添加到自己的tempList
                    tempList.add(plansBean);
                }
            }
        }
        mArragmentList.addAll(tempList);
        auditManScheduleArrangementAdapter.notifyDataSetChanged();
    }


    /**
     * Provides one page per entry in mTimeList. Each page is a new seven-column grid bound to the
     * adapter prebuilt for that index, so redrawing a month only needs its DateAdapter updated.
     * With an offscreen limit of 1, pages further than one step away are destroyed and rebuilt
     * when they come back.
     */
    class MyViewPagederAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mTimeList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((RecyclerView) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            RecyclerView recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutParams(new ViewPager.LayoutParams());
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 7));
            recyclerView.setAdapter(mDateAdapterList.get(position));
            container.addView(recyclerView);
            return recyclerView;
        }
    }

    @Override
    public void onSuceed(String requestCode, BaseBean bean, Response response) {
        mLoadingController.dismiss();
        if (requestCode.equals(GET_SHEDULE)) {
            AuditManagerPlanBean planBean = (AuditManagerPlanBean) bean;
            // A missing or empty response clears both plan lists and redraws the visible page with
            // no markers.
            if (planBean.getData() == null || planBean.getData().size() == 0) {
                view_no_data.setVisibility(View.VISIBLE);
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.GONE);
                mArragmentList.clear();
                mAllArragmentList.clear();
                List<DateScheduleBean> dateList = refreshDateData(mTimeList.get(vp_date.getCurrentItem()));
                DateAdapter currentAdapter = mDateAdapterList.get(vp_date.getCurrentItem());
                currentAdapter.setmListAndRefreshValue(dateList);
                return;
            } else {
                List<AuditManagerPlanBean.DataBean> dataBeanList = planBean.getData();
                int dataSize = dataBeanList.size();
                List<AuditManagerPlanBean.DataBean.PlansBean> tempPlanList = new ArrayList<>();
                // Merges the plans of all employees into one list, stamping each plan with its
                // owning entry's employee name and id.
                for (int i = 0; i < dataSize; i++) {
                    AuditManagerPlanBean.DataBean dataBean = dataBeanList.get(i);
                    String empName = dataBean.getEmpName();
                    String empId = dataBean.getEmpId();
                    List<AuditManagerPlanBean.DataBean.PlansBean> plans = dataBean.getPlans();
                    if (plans == null || plans.size() <= 0) {

                    } else {
                        for (int j = 0; j < plans.size(); j++) {
                            AuditManagerPlanBean.DataBean.PlansBean plansBean = plans.get(j);
                            plansBean.setEmpName(empName);
                            plansBean.setEmployeeId(empId);
                            tempPlanList.add(plansBean);
                        }
                    }
                }

                if (tempPlanList.size() == 0) {
                    view_no_data.setVisibility(View.VISIBLE);
                    view_connect_fail.setVisibility(View.GONE);
                    view_refresh.setVisibility(View.GONE);
                    mArragmentList.clear();
                    mAllArragmentList.clear();
                    List<DateScheduleBean> dateList = refreshDateData(mTimeList.get(vp_date.getCurrentItem()));
                    DateAdapter currentAdapter = mDateAdapterList.get(vp_date.getCurrentItem());
                    currentAdapter.setmListAndRefreshValue(dateList);
                    return;
                } else {
                    view_no_data.setVisibility(View.GONE);
                    view_connect_fail.setVisibility(View.GONE);
                    if (view_refresh.getVisibility() == View.GONE) {
                        view_refresh.setVisibility(View.VISIBLE);
                    }
                }
                // Truncates the shared calendar field to midnight of its day, so later clones in
                // refreshDateData and getDateData also start at midnight.
                calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                for (int i = 0; i < tempPlanList.size(); i++) {
                    AuditManagerPlanBean.DataBean.PlansBean plansBean = tempPlanList.get(i);
                    // Only plans with a reply, situation 4 and a parseable date are checked. A
                    // plan in state 6 whose planned time is before today's midnight becomes -1:
                    // 15:00 yesterday becomes -1, while 08:00 today stays 6.
                    if (plansBean.getApply() == null || plansBean.getSituation() != 4) {
                        continue;
                    }
                    String planDate = plansBean.getPlanDate();
                    Date parseDate = NumberAndTimeUtils.changeStringTime(planDate, "yyyy-MM-dd HH:mm:ss");
                    if (parseDate == null) {
                        continue;
                    }
                    if (plansBean.getPlanState() == 6) {
                        if (parseDate.getTime() >= calendar.getTimeInMillis()) {
                            Log.d("msg", planDate + "日期的任务没过期");
                        } else {
                            Log.d("msg", "捕获到一个过期任务: " + planDate);
                            plansBean.setPlanState(-1);
                        }
                    }
                }
                // Both lists receive the same plan objects, so the state changes above appear in
                // either list.
                mArragmentList.clear();
                mAllArragmentList.clear();
                mArragmentList.addAll(tempPlanList);
                mAllArragmentList.addAll(tempPlanList);
            }
            // The grid rebuilt here reads the newly filled mArragmentList, so every planned day of
            // the month gets a marker.
            List<DateScheduleBean> dateList = refreshDateData(mTimeList.get(nowPosition));
            DateAdapter currentAdapter = mDateAdapterList.get(nowPosition);
            auditManScheduleArrangementAdapter.notifyDataSetChanged();
            currentAdapter.setmListAndRefreshValue(dateList);
        }
    }

    @Override
    public void onConnectFail(String requestCode, Throwable throwable) {
        mLoadingController.dismiss();
        // Only the schedule request switches to the connection-failure view; for any other request
        // code, only the loading indicator is hidden.
        if (requestCode.equals(GET_SHEDULE)) {
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
            view_connect_fail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFail(String tag, String errorMsg, String code) {
        mLoadingController.dismiss();
        // Data errors show the server's message in a dialog without changing which view is
        // visible.
        makeSimpleShowMsgDialogShow(errorMsg, false, false);
    }

    @Override
    public void onTokenOverdue() {
        // An expired token hides the loading indicator and hands off to the base activity's
        // token-refresh dialog.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }
}
