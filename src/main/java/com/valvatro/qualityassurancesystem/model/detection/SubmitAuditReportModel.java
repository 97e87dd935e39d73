/*
 * Contract for submitting an audit report as a JSONObject, not a parameter map, with the answer
 * given through a callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import org.json.JSONObject;

public interface SubmitAuditReportModel {
    void submitData(JSONObject object, NetworkConnectCallback<BaseBean> callback);
}
