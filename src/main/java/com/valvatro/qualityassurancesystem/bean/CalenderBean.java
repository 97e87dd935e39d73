/*
 * Describes one cell of a custom month calendar: its day number, which month it belongs to, and
 * flags for supplier, scheduled time and today. Cells are built in one call through getInstance.
 * The three month constants give the allowed values of the type field.
 */
package com.valvatro.qualityassurancesystem.bean;

/**
 * 用于自定义日历
 */
public class CalenderBean {
    /**
     * The values run 0, 1, 2 in calendar order (last, this, next), so comparing type numerically
     * also orders the months.
     */
    public static final int LAST_MONTH = 0;
    public static final int NEXT_MONTH = 2;
    public static final int THIS_MONTH = 1;

    /**
     * The static getters just return the constants and add no state.
     */
    public static int getLastMonth() {
        return LAST_MONTH;
    }

    public static int getThisMonth() {
        return THIS_MONTH;
    }

    public static int getNextMonth() {
        return NEXT_MONTH;
    }

    //对应的日
    private int day;
    //对应属于上月、本月、下月
    private int type;
    //是否拥有supplier
    private boolean showSupplier;
    //是否有排级时间
    private boolean showTime;
    //是否为今天
    private boolean isToday;

    /**
     * Sets all five fields in one call. The type argument is not checked against the three
     * constants, so for example getInstance(31, 5, false, false, false) is accepted as given.
     */
    public static CalenderBean getInstance(int day, int type, boolean showSupplier, boolean showTime, boolean isToday) {
        CalenderBean bean = new CalenderBean();
        bean.setDay(day);
        bean.setShowSupplier(showSupplier);
        bean.setShowTime(showTime);
        bean.setToday(isToday);
        bean.setType(type);
        return bean;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowSupplier() {
        return showSupplier;
    }

    public void setShowSupplier(boolean showSupplier) {
        this.showSupplier = showSupplier;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    /**
     * Lists every field for logging. The type appears as its number, such as 1 for this month.
     */
    @Override
    public String toString() {
        return "CalenderBean{" +
                "day=" + day +
                ", type=" + type +
                ", showSupplier=" + showSupplier +
                ", showTime=" + showTime +
                ", isToday=" + isToday +
                '}';
    }
}
