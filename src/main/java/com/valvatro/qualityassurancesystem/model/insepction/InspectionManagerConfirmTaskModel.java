/*
 * Declares submitData, which takes an InspectionTaskDetailBean.DataBean instead of a parameter map
 * and reports any outcome through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;

public interface InspectionManagerConfirmTaskModel {
    void submitData(InspectionTaskDetailBean.DataBean data, NetworkConnectCallback<BaseBean> callback);
}
