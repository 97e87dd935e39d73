/*
 * Holds one calendar day cell: the day number, a type taken from the three month constants, and
 * flags for showing supplier, showing time and marking today. getInstance fills every field in one
 * call, while the setters let a cell change later.
 */
package com.valvatro.minisocodelibrary.bean;

public class CalenderBean {

    /**
     * Values for type; nothing in this class checks that type holds one of them.
     */
    public static final int LAST_MONTH = 0;
    public static final int THIS_MONTH = 1;
    public static final int NEXT_MONTH = 2;

    private int day;
    private int type;
    private boolean showSupplier;
    private boolean showTime;
    private boolean isToday;


    /**
     * Sets all five fields through the setters, so the result equals a new instance with each
     * setter called once.
     */
    public static CalenderBean getInstance(int day, int type, boolean showSupplier, boolean showTime, boolean isToday){
        CalenderBean calenderBean = new CalenderBean();
        calenderBean.setDay(day);
        calenderBean.setShowSupplier(showSupplier);
        calenderBean.setShowTime(showTime);
        calenderBean.setToday(isToday);
        calenderBean.setType(type);
        return calenderBean;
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

    /**
     * Return the same values as the constants, for callers that prefer a method.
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
}
