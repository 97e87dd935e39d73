/*
 * Declares getSchedul, which takes a parameter map and a callback; because it returns void, the
 * result can only arrive through that callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface AuditManagerGetSchedulModel {
    void getSchedul(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
