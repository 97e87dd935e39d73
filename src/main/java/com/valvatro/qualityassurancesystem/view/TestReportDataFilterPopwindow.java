/*
 * Builds a popup, anchored at the top right, for filtering test reports. It offers a three-column
 * grid of date types where exactly one is chosen and the first is the default, a three-column grid
 * of states where one or none is chosen, and start and end dates picked through DatePickerDialogs.
 * builder() must run after the constructor and before show(), setDismissListener() or any click,
 * because it inflates the layout, creates the PopupWindow and attaches every listener. The from/to
 * year, month and day fields are shared by both pickers so that each pick keeps start ≤ end.
 * Confirm passes the chosen date type, both date texts and the chosen state to the callback, then
 * closes the popup.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.PopWindowListAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 测试报告数据筛选
 */

public class TestReportDataFilterPopwindow {

    private List<PopWindowBean> mDateTypeList = new ArrayList<>();
    private List<PopWindowBean> mStateList = new ArrayList<>();
    private PopWindowListAdapter dateTypeAdapter, stateAdapter;

    private DataComfirmCallback dataCallback;

    private Context context;
    private PopupWindow mDateSelectPopWindow;

    private RecyclerView rv_date_type, rv_state;

    private TextView tv_from_time, tv_to_time, tv_reset, tv_confirm;

    private View view_left;

    private PopWindowBean mSelectDateType, mSelectTimeFrame;

    private Calendar mCalendar;

    /**
     * Accepted start and end dates, with months zero-based as Calendar and DatePicker use them;
     * builder() sets both to the application's current day.
     */
    private int fromTimeYear = 0, toTimeYear = 0, fromTimeMonth = 0, toTimeMonth = 0, fromTimeDay = 0, toTimeDay = 0;


    /**
     * Keeps the caller's list objects themselves, so the select flags set by the adapters and by
     * reset change the caller's beans.
     */
    public TestReportDataFilterPopwindow(Context context, List<PopWindowBean> mDateTypeList, List<PopWindowBean> mStateList) {
        this.context = context;
        this.mDateTypeList = mDateTypeList;
        this.mStateList = mStateList;
    }

    public TestReportDataFilterPopwindow builder() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.pop_window_test_report_filter, null);

        view_left = inflate.findViewById(R.id.view_left);
        tv_from_time = inflate.findViewById(R.id.tv_from_time);
        tv_to_time = inflate.findViewById(R.id.tv_to_time);
        rv_date_type = inflate.findViewById(R.id.rv_date_type);
        rv_state = inflate.findViewById(R.id.rv_state);
        tv_reset = inflate.findViewById(R.id.tv_reset);
        tv_confirm = inflate.findViewById(R.id.tv_confirm);

        // Both range ends start on the application's day, so the first pick of either date is
        // checked against that day.
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(QualityAssuranceSystemApplication.getmTime());
        fromTimeYear = mCalendar.get(Calendar.YEAR);
        toTimeYear = mCalendar.get(Calendar.YEAR);
        fromTimeMonth = mCalendar.get(Calendar.MONTH);
        toTimeMonth = mCalendar.get(Calendar.MONTH);
        fromTimeDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        toTimeDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        rv_date_type.setLayoutManager(new GridLayoutManager(context, 3));
        rv_state.setLayoutManager(new GridLayoutManager(context, 3));

        initAdapter();

        rv_date_type.setAdapter(dateTypeAdapter);
        rv_state.setAdapter(stateAdapter);

        mDateSelectPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDateSelectPopWindow.setBackgroundDrawable(new ColorDrawable());
        // The first date type is the default, so builder() needs a non-empty date-type list or
        // get(0) throws IndexOutOfBoundsException.
        mSelectDateType = mDateTypeList.get(0);

        setListner();
        return this;
    }

    private void setListner() {
        // A tap on the left area closes the popup the same way as the public dismiss().
        view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_to_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Packs each date as year*10000 + month*100 + day so one integer
                        // comparison orders dates; the day (≤31) and zero-based month (≤11) never
                        // carry into the next field, e.g. month 11 day 31 gives 1131, below month
                        // 0 day 1 of the next year, which adds 10000. An end date equal to the
                        // start date is accepted.
                        if (year * 10000 + month * 100 + day >= fromTimeYear * 10000 + fromTimeMonth * 100 + fromTimeDay) {
                            // Shows the month plus one because DatePicker months are zero-based,
                            // with no zero padding, e.g. month 2 day 5 displays as Y-3-5.
                            tv_to_time.setText(year + "-" + (month + 1) + "-" + day);
                            toTimeDay = day;
                            toTimeMonth = month;
                            toTimeYear = year;
                        } else {
                            // A rejected pick only shows a toast; the field text and the stored
                            // end date stay as they were.
                            Toast.makeText(context, ContextResouceUils.getStringFromResource(context, R.string.end_time_tip), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, toTimeYear, toTimeMonth, toTimeDay);

                DatePicker datePicker = datePickerDialog.getDatePicker();

                //设置时间控件允许选择的最大日期
                datePicker.setMaxDate(QualityAssuranceSystemApplication.getmTime());

                // Clones the calendar so that subtracting five years leaves mCalendar, which both
                // pickers reuse, unchanged.
                Calendar c = (Calendar) mCalendar.clone();

                //设置时间控件允许选择的最小日期
                c.add(Calendar.YEAR, -5);
                datePicker.setMinDate(c.getTimeInMillis());

                datePickerDialog.show();
            }
        });
        tv_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // Mirrors the end-date check: the start date is accepted only if it is on
                        // or before the stored end date.
                        if (year * 10000 + month * 100 + day <= toTimeYear * 10000 + toTimeMonth * 100 + toTimeDay) {
                            tv_from_time.setText(year + "-" + (month + 1) + "-" + day);
                            fromTimeDay = day;
                            fromTimeMonth = month;
                            fromTimeYear = year;
                        } else {
                            Toast.makeText(context, ContextResouceUils.getStringFromResource(context, R.string.start_time_tip), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, fromTimeYear, fromTimeMonth, fromTimeDay);

                DatePicker datePicker = datePickerDialog.getDatePicker();

                Calendar c = (Calendar) mCalendar.clone();
                //设置时间控件允许选择的最大日期
                datePicker.setMaxDate(QualityAssuranceSystemApplication.getmTime());
                //设置时间控件允许选择的最小日期
                c.add(Calendar.YEAR, -5);
                datePicker.setMinDate(c.getTimeInMillis());

                datePickerDialog.show();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataCallback != null) {
                    // Passes the field texts, not the stored integers, so a field left blank or
                    // reset sends an empty string. The date type falls back to the first item, and
                    // the state is null when none was picked.
                    dataCallback.getSelectData(mSelectDateType == null ? mDateTypeList.get(0) : mSelectDateType, tv_from_time.getText().toString(), tv_to_time.getText().toString().toString(), mSelectTimeFrame);
                }
                // Closes the popup even when no callback was set.
                mDateSelectPopWindow.dismiss();
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears only the texts; the stored year, month and day fields keep the last
                // accepted dates, so later picks are still checked against them.
                tv_from_time.setText("");
                tv_to_time.setText("");
                // Restores the default, with the first date type selected and all others cleared.
                for (int i = 0; i < mDateTypeList.size(); i++) {
                    PopWindowBean bean = mDateTypeList.get(i);
                    if (i == 0) {
                        bean.setSelect(true);
                        mSelectDateType = bean;
                    } else {
                        bean.setSelect(false);
                    }
                }
                for (PopWindowBean bean : mStateList) {
                    bean.setSelect(false);
                }
                mSelectTimeFrame = null;
                // Both grids must be refreshed so that the changed select flags are drawn.
                dateTypeAdapter.notifyDataSetChanged();
                stateAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both adapters use single selection: the clicked index is flagged and every other bean is
     * unflagged. Once a state is picked, only reset can clear it.
     */
    private void initAdapter() {
        dateTypeAdapter = new PopWindowListAdapter(context, mDateTypeList, new PopWindowListAdapter.popItemClickCallback() {
            @Override
            public void onClick(int position, PopWindowBean bean) {
                for (int i = 0; i < mDateTypeList.size(); i++) {
                    PopWindowBean typeBean = mDateTypeList.get(i);
                    if (position == i) {
                        typeBean.setSelect(true);
                        mSelectDateType = typeBean;
                    } else {
                        typeBean.setSelect(false);
                    }
                }
                dateTypeAdapter.notifyDataSetChanged();
            }
        });

        stateAdapter = new PopWindowListAdapter(context, mStateList, new PopWindowListAdapter.popItemClickCallback() {
            @Override
            public void onClick(int position, PopWindowBean bean) {
                for (int i = 0; i < mStateList.size(); i++) {
                    PopWindowBean stateBean = mStateList.get(i);
                    if (i == position) {
                        mSelectTimeFrame = stateBean;
                        stateBean.setSelect(true);
                    } else {
                        stateBean.setSelect(false);
                    }
                }
                stateAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The callback is read only when confirm is clicked, so it may be set before or after
     * builder().
     */
    public TestReportDataFilterPopwindow setCallback(DataComfirmCallback dataCallback) {
        this.dataCallback = dataCallback;
        return this;
    }

    /**
     * Places the popup at the top right of the window that holds the given view, with no offset;
     * before builder() this does nothing.
     */
    public void show(View view) {
        if (mDateSelectPopWindow != null) {
            mDateSelectPopWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 0, 0);
        }
    }

    /**
     * Calls the window directly, so this needs builder() to have run first.
     */
    public TestReportDataFilterPopwindow setDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mDateSelectPopWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public boolean isShowing() {
        if (mDateSelectPopWindow == null) {
            return false;
        }
        return mDateSelectPopWindow.isShowing();
    }

    public void dismiss() {
        if (mDateSelectPopWindow == null) {
            return;
        }
        mDateSelectPopWindow.dismiss();
    }

    /**
     * Receives the filter when confirm is clicked; timeFrame may be null and the date strings may
     * be empty.
     */
    public interface DataComfirmCallback {
        void getSelectData(PopWindowBean dateType, String fromTime, String toTime, PopWindowBean timeFrame);
    }

}
