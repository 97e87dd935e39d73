/*
 * Declares deleteTask, which takes one id string; its void return leaves the BaseBean callback as
 * the only channel for the result.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface DeleteAuditTaskModel {
    void deleteTask(String id,NetworkConnectCallback<BaseBean> callback);
}
