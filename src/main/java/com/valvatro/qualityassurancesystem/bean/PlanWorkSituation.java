/*
 * Lists the work situations for a plan, each pairing an int code from 3 to 13 with a display name;
 * getEnum turns a stored code back into its constant.
 */
package com.valvatro.qualityassurancesystem.bean;

public enum PlanWorkSituation {
    EXEMPTION_INSPECTION(3, "免检"),
    NORMAL_INSPECTION(4, "正常验货"),
    VACATION(5, "休假"),
    INSPECTION_TASK(7, "验货任务"),
    ASSIST_INSPECTION(9, "验货协助"),
    INTERNAL_SERVICE(11, "内勤"),
    FIELD_PERSONNEL(13, "外勤");

    /**
     * situation and name are public fields that getEnum compares against, so reassigning one
     * changes lookups across the whole app.
     */
    public int situation;
    public String name;

    private PlanWorkSituation(int situation, String name) {
        this.situation = situation;
        this.name = name;
    }

    /**
     * Checks each constant in turn against who. A code that is not listed, such as 6, falls
     * through to null.
     */
    public static PlanWorkSituation getEnum(int who) {
        if (EXEMPTION_INSPECTION.situation == who) {
            return EXEMPTION_INSPECTION;
        } else if (NORMAL_INSPECTION.situation == who) {
            return NORMAL_INSPECTION;
        } else if (VACATION.situation == who) {
            return VACATION;
        } else if (INSPECTION_TASK.situation == who) {
            return INSPECTION_TASK;
        } else if (ASSIST_INSPECTION.situation == who) {
            return ASSIST_INSPECTION;
        } else if (INTERNAL_SERVICE.situation == who) {
            return INTERNAL_SERVICE;
        } else if (FIELD_PERSONNEL.situation == who) {
            return FIELD_PERSONNEL;
        } else {
            return null;
        }


    }
}
