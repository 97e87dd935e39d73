/*
 * Declares getSchedul with the same shape as AuditManagerGetSchedulModel: a parameter map goes in
 * and a BaseBean callback carries the result.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetAuditManSchedulModel {
    void getSchedul(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
