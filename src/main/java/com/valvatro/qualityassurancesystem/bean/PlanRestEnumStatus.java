/*
 * Lists leave kinds, each with an int code and a display text, in two groups: paid leave coded 2
 * to 9 and unpaid leave coded 20 to 22. getPlanRestEnumStatus maps a stored code back to its
 * constant.
 */
package com.valvatro.qualityassurancesystem.bean;

public enum PlanRestEnumStatus {
    //带薪休假
    Break_off(2, "带薪-调休"),
    maternity_leave(3, "带薪-产假"),
    Paternity_leave(4, "带薪-陪产假"),
    Funeral_leave(5, "带薪-丧假"),
    marriage_leave(6, "带薪-婚假"),
    sick_leave(7, "带薪-病假"),
    year_leave(8, "带薪-年假"),
    other_leave(9, "带薪-其他"),

    //不带薪
    thing_leave(20, "不带薪-事假"),
    thing_sick_leave(21, "不带薪-病假"),
    other_ting_leave(22, "不带薪-其他");

    private int code;
    private String des;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    private PlanRestEnumStatus(int code, String des) {
        this.code = code;
        this.des = des;
    }

    /**
     * Each case returns the constant whose code matches. A new constant therefore needs its own
     * case here as well. Codes outside the listed values, such as 1, 10 or 23, return null, which
     * callers must check.
     */
    public static PlanRestEnumStatus getPlanRestEnumStatus(int code) {
        switch (code) {
            case 2:
                return Break_off;
            case 3:
                return maternity_leave;
            case 4:
                return Paternity_leave;
            case 5:
                return Funeral_leave;
            case 6:
                return marriage_leave;
            case 7:
                return sick_leave;
            case 8:
                return year_leave;
            case 9:
                return other_leave;
            case 20:
                return thing_leave;
            case 21:
                return thing_sick_leave;
            case 22:
                return other_ting_leave;
            default:
                return null;
        }
    }
}
