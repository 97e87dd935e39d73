/*
 * Holds the state of one day cell in a month schedule: the day label, which month the cell belongs
 * to relative to the shown month, and flags for today, selection, required work, confirmed work
 * and being overdue. The full constructor selects a cell when it is today. makeNullBean builds a
 * placeholder that carries only the month type and the day, with its arrangement position set to
 * -1. Every other value is set and read through plain accessors that do no checks.
 */
package com.valvatro.qualityassurancesystem.bean;

public class DateScheduleBean {
    private String day;//天数1-31
    private boolean isToday;//是否是今天，决定滑动时候的位置
    private boolean needWork;//这天是否需要工作,决定当前item是否拥有安排事项按钮
    private boolean hasConfirmWork;//这天已经确认了安排事项的工作,决定小圆点颜色
    private boolean isSelectDay;//是否选中当前天
    /**
     * Expected to hold LAST_MONTH, THIS_MONTH or NEXT_MONTH (0, 1 or 2), but nothing here rejects
     * other values.
     */
    private int monthType;//是否属于当前展示月份
    private long originalTime;//原始时间
    private int arragmentPostion;//查询返回的实体里面是否有此时间的安排，为-1代表没有安排
    private boolean isOverdue;//是否过期了

    public static final int LAST_MONTH=0;//属于上个月
    public static final int THIS_MONTH=1;//属于这个月
    public static final int NEXT_MONTH=2;//属于下个月

    /**
     * originalTime and isOverdue are not parameters, so they keep their defaults of 0 and false
     * until their setters are called.
     */
    public DateScheduleBean(String day, boolean isToday, boolean needWork, boolean hasConfirmWork, int monthType, int arragmentPostion) {
        this.day = day;
        this.isToday = isToday;
        this.needWork = needWork;
        this.hasConfirmWork = hasConfirmWork;
        this.monthType = monthType;
        this.arragmentPostion = arragmentPostion;
        // The constructor only ever turns selection on; a day that is not today stays unselected
        // through the default false.
        if (isToday) isSelectDay=true;//如果他是今天，则一定是被选中的
    }

    /**
     * The empty constructor leaves arragmentPostion at its int default of 0 rather than -1, so it
     * reads as position 0 unless it is set afterwards.
     */
    public DateScheduleBean(){

    }

    //产生一个空数据，只有月份类型和天
    public static DateScheduleBean makeNullBean(int monthType,String day){
        DateScheduleBean b=new DateScheduleBean();
        b.setMonthType(monthType);
        b.setDay(day);
        // The explicit -1 is needed because the default 0 would otherwise look like an arrangement
        // at position 0.
        b.setArragmentPostion(-1);
        return b;
    }

    public int getMonthType() {
        return monthType;
    }

    public void setMonthType(int monthType) {
        this.monthType = monthType;
    }

    public long getOriginalTime() {
        return originalTime;
    }

    public void setOriginalTime(long originalTime) {
        this.originalTime = originalTime;
    }

    public int getArragmentPostion() {
        return arragmentPostion;
    }

    public void setArragmentPostion(int arragmentPostion) {
        this.arragmentPostion = arragmentPostion;
    }

    public boolean isOverdue() {
        return isOverdue;
    }

    public void setOverdue(boolean overdue) {
        isOverdue = overdue;
    }

    public boolean isSelectDay() {
        return isSelectDay;
    }

    /**
     * Changing this flag does not touch any other bean, so the caller must clear the previously
     * selected day itself.
     */
    public void setSelectDay(boolean selectDay) {
        isSelectDay = selectDay;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isToday() {
        return isToday;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public boolean isNeedWork() {
        return needWork;
    }

    public void setNeedWork(boolean needWork) {
        this.needWork = needWork;
    }

    public boolean isHasConfirmWork() {
        return hasConfirmWork;
    }

    public void setHasConfirmWork(boolean hasConfirmWork) {
        this.hasConfirmWork = hasConfirmWork;
    }

    @Override
    public String toString() {
        // Only the day and three flags are printed; the month type, selection, overdue flag, time
        // and arrangement position are left out.
        return "DateScheduleBean{" +
                "day='" + day + '\'' +
                ", isToday=" + isToday +
                ", needWork=" + needWork +
                ", hasConfirmWork=" + hasConfirmWork +
                '}';
    }
}
