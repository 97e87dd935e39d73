/*
 * Declares getData, which takes a single id string; the void method delivers its result through
 * the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface AuditManPersonalMessageModel {
    void getData(String id, NetworkConnectCallback<BaseBean> callback);
}
