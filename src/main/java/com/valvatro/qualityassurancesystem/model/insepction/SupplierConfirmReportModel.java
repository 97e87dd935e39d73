/*
 * Declares SubmitReport, capitalised as shown, which takes a parameter map and answers through a
 * BaseBean callback because it returns void.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SupplierConfirmReportModel {
    void SubmitReport(HashMap<String,Object> map,NetworkConnectCallback<BaseBean> callback);
}
