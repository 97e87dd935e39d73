/*
 * Declares submitReportState, which takes a string-to-object map; it returns nothing, so any
 * outcome reaches the caller through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface AuditManagerSubmitReportSatateModel {
    void submitReportState(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
