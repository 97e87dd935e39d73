/*
 * Wraps a reply whose data is a bare list of apply items, reusing the item type nested in
 * InspectionTaskDetailBean so both replies share one item shape.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.util.List;

public class InspectionTaskListInTaskDetailBean extends BaseBean {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<InspectionTaskDetailBean.DataBean.ApplyListBean> data;

    public List<InspectionTaskDetailBean.DataBean.ApplyListBean> getData() {
        return data;
    }

    public void setData(List<InspectionTaskDetailBean.DataBean.ApplyListBean> data) {
        this.data = data;
    }
}
