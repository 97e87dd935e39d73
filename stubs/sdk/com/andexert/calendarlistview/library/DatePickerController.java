// Stand-in for CalendarListview (not served): the screen that hosts a DayPickerView; it is told
// each day the user taps (month 0-based) and, on the second tap, the range between the two days,
// and it says up to which year the months run.
package com.andexert.calendarlistview.library;

public interface DatePickerController {

    int getMaxYear();

    void onDayOfMonthSelected(int year, int month, int day);

    void onDateRangeSelected(final SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays);
}
