/*
 * Contract for sending a hash map of fields in one request, with the outcome delivered through a
 * BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface ReturnAuditFactoryDetailModel {
    void returnReport(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
