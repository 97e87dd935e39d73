/*
 * Declares getList, which takes a parameter map and a callback, and that callback is the only
 * route for its BaseBean-typed result.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetHelpInspectionManListModel {
    void getList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
