/*
 * Lets the user pick either one day or a day range on a scrolling calendar and returns the choice
 * to the caller as "yyyy-MM-dd" strings. The calendar view calls back into onDayOfMonthSelected or
 * onDateRangeSelected, and both write the shared fields mStrSelectedDay and mStrEndTime. The
 * confirm button then reads those fields and puts them in a result Intent under "result" and
 * "endTime", with result code 100. If the user confirms before making any selection, a toast is
 * shown and the screen stays open. getMaxYear limits how far ahead the calendar scrolls.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andexert.calendarlistview.library.DatePickerController;
import com.andexert.calendarlistview.library.DayPickerView;
import com.andexert.calendarlistview.library.SimpleMonthAdapter;
import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NewCalendarActivity extends BaseActivity implements DatePickerController {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @BindView(R.id.pickerView)
    DayPickerView dayPickerView;

    @BindView(R.id.tv_right)
    TextView tvRight;

    private DatePickerDialog.OnDateSetListener mDateSetListener;

    /**
     * Start day of the current selection. It stays null until the calendar reports a pick, and the
     * confirm button uses that null to tell whether anything was chosen.
     */
    private String mStrSelectedDay = null;
    /**
     * End day of a range selection. A single-day pick sets it back to null, so an end day left
     * over from an earlier range is never returned.
     */
    private String mStrEndTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_calendar);
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(this, R.color.app_bg), true);

        tvRight.setText("确定");

        // Without this controller the calendar would call neither selection callback, and
        // confirming would always show the toast.
        dayPickerView.setController(this);
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                if (mStrSelectedDay != null) {
                    Intent intent = new Intent();
                    intent.putExtra("result", mStrSelectedDay);
                    intent.putExtra("endTime", mStrEndTime);
                    // Callers must check for result code 100. The "endTime" extra is null when
                    // only one day was picked.
                    setResult(100, intent);
                    finish();
                } else {
                    ToastUtils.showLongToast("请选择时间");
                }
                break;
        }
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // The month arrives zero-based, as Calendar uses it, so one is added before padding to two
        // digits. For example, month 0 and day 5 give the parts "01" and "05".
        mStrSelectedDay = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
        mStrEndTime = null;
        Log.e("Day Selected", day + " / " + month + " / " + year);
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        Date firstDate = selectedDays.getFirst().getDate();
        Date endDate = selectedDays.getLast().getDate();
        // The range's first and last days can arrive in either order. Swapping them guarantees
        // that "result" is never later than "endTime".
        if (firstDate.getTime() > endDate.getTime()) {
            Date tempate = firstDate;
            firstDate = endDate;
            endDate = tempate;
        }
        // Uses the device's default time zone and locale, which matches the Date objects produced
        // by the calendar on the same device.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String firstTime = simpleDateFormat.format(firstDate);
        String endTime = simpleDateFormat.format(endDate);
        mStrSelectedDay = firstTime;
        mStrEndTime = endTime;
        Log.e("Date range selected", selectedDays.getFirst().toString() + " --> " + selectedDays.getLast().toString());
    }

    @Override
    public int getMaxYear() {
        // If the current year is N, the calendar offers months up to the end of year N+1.
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }
}
