package com.valvatro.qualityassurancesystem.bean;

/**
 * A row of the share screen; only its selection state is kept.
 */
public class SharePersonBean {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
