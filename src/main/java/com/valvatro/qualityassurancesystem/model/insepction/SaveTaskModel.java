/*
 * Declares submitData, which takes an InspectionTaskDetailBean.DataBean, the same parameter shape
 * as the confirm-task and submit-to-manager contracts.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;

public interface SaveTaskModel {
    void submitData(InspectionTaskDetailBean.DataBean data, NetworkConnectCallback<BaseBean> callback);
}
