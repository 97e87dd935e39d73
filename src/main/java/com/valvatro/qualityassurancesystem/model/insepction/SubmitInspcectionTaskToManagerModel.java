/*
 * Declares submitData, which takes an InspectionTaskDetailBean.DataBean; because the method is
 * void, it hands any outcome to the BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;

public interface SubmitInspcectionTaskToManagerModel {
    void submitData(InspectionTaskDetailBean.DataBean data, NetworkConnectCallback<BaseBean> callback);
}
