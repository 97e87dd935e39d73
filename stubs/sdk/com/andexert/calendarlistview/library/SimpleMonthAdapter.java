// Stand-in for CalendarListview's SimpleMonthAdapter (not served): one row per month, from the
// current month to December of the controller's max year. A tap
// on a day reports it; a second tap makes the range from the first day to it and reports that too;
// the next tap starts over. The chosen days are marked.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.ViewHolder> {

    private final Context mContext;
    private final DatePickerController mController;
    private final int mFirstYear;
    private final int mFirstMonth;
    private final SelectedDays<CalendarDay> mSelectedDays = new SelectedDays<>();

    public SimpleMonthAdapter(Context context, DatePickerController controller) {
        mContext = context;
        mController = controller;
        Calendar today = Calendar.getInstance();
        mFirstYear = today.get(Calendar.YEAR);
        mFirstMonth = today.get(Calendar.MONTH);
    }

    @Override
    public int getItemCount() {
        return (mController.getMaxYear() - mFirstYear) * 12 + (12 - mFirstMonth);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleMonthView view = new SimpleMonthView(mContext, this);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int months = mFirstMonth + position;
        ((SimpleMonthView) holder.itemView).bind(mFirstYear + months / 12, months % 12, mSelectedDays);
    }

    public SelectedDays<CalendarDay> getSelectedDays() {
        return mSelectedDays;
    }

    void onDayTapped(CalendarDay day) {
        if (mController != null) {
            mController.onDayOfMonthSelected(day.year, day.month, day.day);
        }
        if (mSelectedDays.getFirst() != null && mSelectedDays.getLast() == null) {
            mSelectedDays.setLast(day);
            if (mController != null) {
                mController.onDateRangeSelected(mSelectedDays);
            }
        } else {
            mSelectedDays.setFirst(day);
            mSelectedDays.setLast(null);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(SimpleMonthView itemView) {
            super(itemView);
        }
    }

    /**
     * A day; month is 0-based, as in Calendar.
     */
    public static class CalendarDay implements Serializable {
        int year;
        int month;
        int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        long key() {
            return year * 10000L + month * 100L + day;
        }

        @Override
        public String toString() {
            return "{ year: " + year + ", month: " + month + ", day: " + day + " }";
        }
    }

    /**
     * The first and the last day of a range; last is null while only one day is chosen.
     */
    public static class SelectedDays<K> implements Serializable {
        private K first;
        private K last;

        public K getFirst() {
            return first;
        }

        public void setFirst(K first) {
            this.first = first;
        }

        public K getLast() {
            return last;
        }

        public void setLast(K last) {
            this.last = last;
        }
    }
}
