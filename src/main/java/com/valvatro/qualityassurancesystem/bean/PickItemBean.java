/*
 * Holds one option for a picker view: a shown value plus a second string, toWhat, kept alongside
 * it. The picker library reads the text through getPickerViewText, and callers build items through
 * newInstance.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class PickItemBean implements IPickerViewData {
    private String value;
    private String toWhat;

    public static PickItemBean newInstance(String value, String toWhat) {
        PickItemBean pickItemBean = new PickItemBean();
        pickItemBean.setToWhat(toWhat);
        pickItemBean.setValue(value);
        return pickItemBean;
    }

    public String getShowValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getToWhat() {
        return toWhat;
    }

    public void setToWhat(String toWhat) {
        this.toWhat = toWhat;
    }

    /**
     * Returns the same field as getShowValue, so the picker text and the shown value always match.
     */
    @Override
    public String getPickerViewText() {
        return value;
    }
}
