package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

/**
 * One choice shown in a filter popup or dialog: the text to show, whether it is selected, and the
 * value it stands for. The value is an Integer code or a String id, depending on the list, so
 * callers read it back as the type they put in.
 */
public class PopWindowBean implements Serializable {

    private String showValue;
    private boolean select;
    private Object type;

    public static PopWindowBean newInstance(String showValue, boolean select, Object type) {
        PopWindowBean bean = new PopWindowBean();
        bean.setShowValue(showValue);
        bean.setSelect(select);
        bean.setType(type);
        return bean;
    }

    public String getShowValue() {
        return showValue;
    }

    public void setShowValue(String showValue) {
        this.showValue = showValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Null until a value is set. The result takes the type the caller expects, so reading an
     * Integer value as a String throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <T> T getType() {
        return (T) type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
