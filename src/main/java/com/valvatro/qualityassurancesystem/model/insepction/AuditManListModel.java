/*
 * Declares a getList that takes no input, and its void return leaves the BaseBean callback as the
 * only path for the result.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface AuditManListModel {
    void getList(NetworkConnectCallback<BaseBean> callback);
}
