/*
 * Builds a popup where the user picks a date type and then either a preset time frame or a custom
 * from/to date range, and reports the choice on confirm. The constructor only stores the context
 * and the two option lists. builder must run next, because it inflates the layout, sets up both
 * grids, seeds the range bounds and wires the click handlers, and every setter except setCallback
 * touches views or the popup that builder creates. Picking a preset clears the date texts, and
 * accepting a date clears every preset selection, so the two choices exclude each other. The
 * confirm tap passes the date type, the two date texts and the preset to DataComfirmCallback, then
 * dismisses the popup.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 根据供应商进行筛选的 dialog view
 *
 */

public class DataFilterPopwindow {
    private Context context;
    private PopupWindow mDateSelectPopWindow;

    private RecyclerView rv_date_type;
    private RecyclerView rv_time_frame;
    private TextView tv_reset;
    private TextView tv_confirm;
    private TextView tv_from_time;
    private TextView tv_to_time;
    private View view_left;

    /**
     * The constructor replaces these lists with the caller's, and the adapters toggle their beans'
     * select flags, so the caller's beans are changed in place.
     */
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();
    private List<PopWindowBean> mTimeFrameList = new ArrayList<>();
    private List<PopWindowBean> mSelectStateList = new ArrayList<>();

    private PopWindowListAdapter dateTypeAdapter;
    private PopWindowListAdapter timeFrameAdapter;
    private PopWindowListAdapter stateAdapter;
    LinearLayout ll_state;
    LinearLayout ll_state_open_or_close;
    ImageView  iv_state_icon;
    Calendar mCalendar;


    public DataFilterPopwindow(Context context, List<PopWindowBean> mDateTypeList,List<PopWindowBean>mTimeFrameList ) {
        this.context = context;
        this.mDateTypeList = mDateTypeList;
        this.mTimeFrameList = mTimeFrameList;

    }

    public DataFilterPopwindow builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_supplier_filter, null);
        view_left = view.findViewById(R.id.view_left);
        tv_from_time = view.findViewById(R.id.tv_from_time);
        iv_state_icon = view.findViewById(R.id.iv_state_icon);
        ll_state_open_or_close = view.findViewById(R.id.ll_state_open_or_close);
        tv_to_time = view.findViewById(R.id.tv_to_time);
        rv_date_type = view.findViewById(R.id.rv_date_type);
        ll_state = view.findViewById(R.id.ll_state);
        rv_time_frame = view.findViewById(R.id.rv_time_frame);
        tv_reset = view.findViewById(R.id.tv_reset);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        mCalendar = Calendar.getInstance(); // this takes current date
        // Seeds the calendar with the application's time rather than the wall clock, so both
        // bounds start on that same day and the picker's maximum date matches it.
        mCalendar.setTimeInMillis(QualityAssuranceSystemApplication.getmTime());
        fromTimeYear = mCalendar.get(Calendar.YEAR);
        toTimeYear = mCalendar.get(Calendar.YEAR);
        fromTimeMonth = mCalendar.get(Calendar.MONTH);
        toTimeMonth = mCalendar.get(Calendar.MONTH);
        fromTimeDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        toTimeDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Both option grids use three columns.
        rv_date_type.setLayoutManager(new GridLayoutManager(context, 3));
        rv_time_frame.setLayoutManager(new GridLayoutManager(context, 3));
        initAdapter();
        rv_date_type.setAdapter(dateTypeAdapter);
        rv_time_frame.setAdapter(timeFrameAdapter);
        mDateSelectPopWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable with no colour gives the popup a transparent background.
        mDateSelectPopWindow.setBackgroundDrawable(new ColorDrawable());
        setListner();
        return this;
    }

    public DataFilterPopwindow setCallback(DataComfirmCallback dataCallback) {
        DataFilterPopwindow.this.dataCallback = dataCallback;
        return this;
    }

    /**
     * Stays null until setCallback is called; until then the confirm tap only dismisses.
     */
    private DataComfirmCallback dataCallback;


    /**
     * Null until the user taps a cell in the matching grid; the time frame goes back to null
     * whenever a custom date is accepted.
     */
    private PopWindowBean mSelectDateType;
    private PopWindowBean mSelectTimeFrame;

    /**
     * The chosen range, held as year, zero-based month index and day, as DatePicker reports them.
     * builder overwrites these zeros, and picking a preset does not reset them.
     */
    int fromTimeYear = 0;
    int toTimeYear = 0;
    int fromTimeMonth = 0;
    int toTimeMonth = 0;
    int fromTimeDay = 0;
    int toTimeDay = 0;

    private void setListner() {
        tv_to_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new end date is accepted only if it is not before the stored start. The check
                // packs each date into one number, which sorts like the dates because a month
                // index is at most 11 and a day at most 31, so both fit in two decimal digits
                // below the year.
                DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // compare whole dates as yyyyMMdd numbers
                        if (i * 10000 + i1 * 100 + i2 >= fromTimeYear * 10000 + fromTimeMonth * 100 + fromTimeDay) {
                            // The month is shown plus one because DatePicker months start at zero;
                            // accepting a custom end drops any preset selection.
                            tv_to_time.setText(i + "-" + (i1 + 1) + "-" + i2);
                            toTimeDay = i2;
                            toTimeMonth = i1;
                            toTimeYear = i;
                            for (int j = 0; j < mTimeFrameList.size(); j++) {
                                mTimeFrameList.get(j).setSelect(false);
                            }
                            mSelectTimeFrame = null;
                            timeFrameAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, ContextResouceUils.getStringFromResource(context, R.string.end_time_tip), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, toTimeYear, toTimeMonth, toTimeDay);
                DatePicker dp = dialog.getDatePicker();
                // Limits picking to the five years up to the application's time. The calendar is
                // cloned so that add does not shift mCalendar, which both handlers reuse.
                dp.setMaxDate(QualityAssuranceSystemApplication.getmTime());
                Calendar ca = (Calendar) mCalendar.clone();
                ca.add(Calendar.YEAR, -5);
                dp.setMinDate(ca.getTimeInMillis());
                dialog.show();
            }
        });
        tv_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // compare whole dates as yyyyMMdd numbers
                        if (i * 10000 + i1 * 100 + i2 <= toTimeYear * 10000 + toTimeMonth * 100 + toTimeDay) {
                            // Mirrors the end handler: a start after the stored end is refused
                            // with a toast, and the text and bounds stay unchanged.
                            tv_from_time.setText(i + "-" + (i1 + 1) + "-" + i2);
                            fromTimeDay = i2;
                            fromTimeMonth = i1;
                            fromTimeYear = i;
                            for (int j = 0; j < mTimeFrameList.size(); j++) {
                                mTimeFrameList.get(j).setSelect(false);
                            }
                            mSelectTimeFrame = null;
                            timeFrameAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, ContextResouceUils.getStringFromResource(context, R.string.start_time_tip), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, fromTimeYear, fromTimeMonth, fromTimeDay);

                DatePicker dp = dialog.getDatePicker();
                Calendar ca = (Calendar) mCalendar.clone();
                dp.setMaxDate(QualityAssuranceSystemApplication.getmTime());
                ca.add(Calendar.YEAR, -5);
                dp.setMinDate(ca.getTimeInMillis());
                dialog.show();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataCallback != null) {
                    // Falls back to the first date type, so mDateTypeList needs at least one entry
                    // if confirm is tapped without a choice.
                    PopWindowBean dateType = mSelectDateType == null ? mDateTypeList.get(0) : mSelectDateType;
                    // The date texts are empty if a preset was picked after them; the time frame
                    // is null when a custom date was set last or nothing was picked.
                    dataCallback.getSelectData(dateType, tv_from_time.getText().toString(), tv_to_time.getText().toString().toString(), mSelectTimeFrame);
                }
                mDateSelectPopWindow.dismiss();
            }
        });
        // view_left closes the popup without reporting anything.
        view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        // Single choice: the tapped cell becomes mSelectDateType, every other bean is unselected,
        // and then the grid redraws.
        dateTypeAdapter = new PopWindowListAdapter(context, mDateTypeList, new PopWindowListAdapter.popItemClickCallback() {
            @Override
            public void onClick(int position, PopWindowBean bean) {
                for (int i = 0; i < mDateTypeList.size(); i++) {
                    PopWindowBean bean1 = mDateTypeList.get(i);
                    if (position == i) {
                        mSelectDateType = bean1;
                        bean1.setSelect(true);
                    } else {
                        bean1.setSelect(false);
                    }
                }
                dateTypeAdapter.notifyDataSetChanged();
            }
        });

        // Same single-choice handling for presets; clearing both date texts keeps a preset and a
        // custom range from being reported together on confirm.
        timeFrameAdapter = new PopWindowListAdapter(context, mTimeFrameList, new PopWindowListAdapter.popItemClickCallback() {
            @Override
            public void onClick(int position, PopWindowBean bean) {
                for (int i = 0; i < mTimeFrameList.size(); i++) {
                    PopWindowBean bean1 = mTimeFrameList.get(i);
                    if (position == i) {
                        mSelectTimeFrame = bean1;
                        bean1.setSelect(true);

                    } else {
                        bean1.setSelect(false);
                    }
                    bean1.setSelect(position == i ? true : false);
                }
                timeFrameAdapter.notifyDataSetChanged();
                tv_to_time.setText("");
                tv_from_time.setText("");

            }
        });
    }

    /**
     * for 重置按钮
     */
    public DataFilterPopwindow setResetListener(final View.OnClickListener resetListener) {

        // Requires builder first; the given listener runs, then the popup closes.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetListener.onClick(v);
                mDateSelectPopWindow.dismiss();
            }
        });
        return this;
    }

    /**
     * for 状态枚举的展开与收缩
     */
    public DataFilterPopwindow setStateShowOrCloseListener(final View.OnClickListener showOrClose) {

        // Only forwards the tap; expanding or collapsing is left to the caller's listener.
        ll_state_open_or_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrClose.onClick(v);
            }
        });
        return this;
    }

    /**
     * 筛选 确定按钮.
     */

    public DataFilterPopwindow setConfirmListener(final View.OnClickListener confirmListener) {
        // Replaces the confirm handler installed by builder, so dataCallback is no longer invoked;
        // the given listener runs, then the popup closes.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmListener.onClick(v);
                mDateSelectPopWindow.dismiss();
            }
        });
        return this;
    }

    public void show(View v) {
        if (mDateSelectPopWindow != null) {

            // The anchor view only supplies the window token; the popup is placed at the window's
            // top-right corner.
            mDateSelectPopWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, 0, 0);
        }
    }

    public DataFilterPopwindow setDismissListener(PopupWindow.OnDismissListener dismisslistener) {
        // Requires builder first, because mDateSelectPopWindow is created there.
        this.mDateSelectPopWindow.setOnDismissListener(dismisslistener);

        return this;
    }

    public boolean isShowing() {
        if (mDateSelectPopWindow == null) {
            return false;
        } else {
            return mDateSelectPopWindow.isShowing();
        }
    }

    public void dismiss() {
        if (mDateSelectPopWindow == null) {
            return;
        }
        mDateSelectPopWindow.dismiss();
    }

    /**
     * Receives the chosen date type, the start and end texts as shown in the popup
     * (year-month-day, with the month counted from one) and the preset, which may be null.
     */
    public interface DataComfirmCallback {
        void getSelectData(PopWindowBean time, String startTime, String endTime, PopWindowBean timeFrame);
    }
}
