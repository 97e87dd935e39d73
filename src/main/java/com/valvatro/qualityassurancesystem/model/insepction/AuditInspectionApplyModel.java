/*
 * Declares submitApplyResult, which takes a string-keyed parameter map and returns nothing, so its
 * outcome reaches the caller only through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface AuditInspectionApplyModel {
    void submitApplyResult(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
