package com.valvatro.qualityassurancesystem.bean;

/**
 * One time range offered by the footprint screen: the text shown and its code
 * (1 one week, 2 one month, 3 three months, 4 half a year).
 */
public class SelectDateBean {

    private String value;
    private int type;

    public static SelectDateBean makeDate(String value, int type) {
        SelectDateBean bean = new SelectDateBean();
        bean.setValue(value);
        bean.setType(type);
        return bean;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
