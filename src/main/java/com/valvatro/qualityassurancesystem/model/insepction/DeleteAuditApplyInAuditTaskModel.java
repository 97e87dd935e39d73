/*
 * Declares deleteTask, which takes a parameter map instead of the single id that
 * DeleteAuditTaskModel uses; results arrive through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface DeleteAuditApplyInAuditTaskModel {
    void deleteTask(HashMap<String,Object> stringObjectHashMap,NetworkConnectCallback<BaseBean> callback);
}
