/*
 * Declares submitData, which takes a string-keyed map of values and reports back only through the
 * BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface AuditManSubmitReport2ManagerModel {
    void submitData(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
