// Stand-in for CalendarListview (not served): one month of the day picker, its title, the names
// of the weekdays and a grid of its days (weeks start on Sunday). Tapping a day tells the adapter;
// the chosen days are filled, the days between them shaded, and today is in bold.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

class SimpleMonthView extends LinearLayout {

    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = Color.rgb(0x05, 0x7D, 0xFF);
    private static final int RANGE_COLOR = Color.rgb(0xCC, 0xE4, 0xFF);
    private static final int TEXT_COLOR = Color.rgb(0x33, 0x33, 0x33);

    private final SimpleMonthAdapter mAdapter;
    private final TextView mTitle;
    private final TextView[] mDays = new TextView[42];
    private final LinearLayout[] mWeeks = new LinearLayout[6];

    SimpleMonthView(Context context, SimpleMonthAdapter adapter) {
        super(context);
        mAdapter = adapter;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        mTitle = new TextView(context);
        mTitle.setTextSize(16);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTypeface(Typeface.DEFAULT_BOLD);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setPadding(0, pad, 0, pad);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout names = row();
        for (String name : WEEKDAYS) {
            TextView view = cell();
            view.setText(name);
            view.setTextColor(Color.GRAY);
            names.addView(view, cellParams());
        }
        addView(names);

        for (int w = 0; w < 6; w++) {
            mWeeks[w] = row();
            for (int d = 0; d < 7; d++) {
                TextView view = cell();
                mDays[w * 7 + d] = view;
                mWeeks[w].addView(view, cellParams());
            }
            addView(mWeeks[w]);
        }
    }

    void bind(int year, int month, SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selected) {
        mTitle.setText(year + "年" + (month + 1) + "月");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar today = Calendar.getInstance();
        long todayKey = today.get(Calendar.YEAR) * 10000L + today.get(Calendar.MONTH) * 100L + today.get(Calendar.DAY_OF_MONTH);

        long first = selected.getFirst() == null ? -1 : selected.getFirst().key();
        long last = selected.getLast() == null ? -1 : selected.getLast().key();
        long low = last < 0 ? first : Math.min(first, last);
        long high = last < 0 ? first : Math.max(first, last);

        for (int i = 0; i < mDays.length; i++) {
            TextView view = mDays[i];
            final int day = i - offset + 1;
            if (day < 1 || day > daysInMonth) {
                view.setText("");
                view.setOnClickListener(null);
                view.setClickable(false);
                view.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            final SimpleMonthAdapter.CalendarDay calendarDay = new SimpleMonthAdapter.CalendarDay(year, month, day);
            long key = calendarDay.key();
            view.setText(String.valueOf(day));
            view.setTypeface(key == todayKey ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (key == first || key == last) {
                view.setBackgroundColor(SELECTED_COLOR);
                view.setTextColor(Color.WHITE);
            } else if (low >= 0 && key > low && key < high) {
                view.setBackgroundColor(RANGE_COLOR);
                view.setTextColor(TEXT_COLOR);
            } else {
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setTextColor(TEXT_COLOR);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onDayTapped(calendarDay);
                }
            });
        }
        int weeks = (offset + daysInMonth + 6) / 7;
        for (int w = 0; w < 6; w++) {
            mWeeks[w].setVisibility(w < weeks ? VISIBLE : GONE);
        }
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView cell() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        view.setTextColor(TEXT_COLOR);
        view.setPadding(0, dp(10), 0, dp(10));
        return view;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
