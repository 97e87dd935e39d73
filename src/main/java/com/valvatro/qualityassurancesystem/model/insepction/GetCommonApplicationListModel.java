/*
 * Declares getApplicationList, which takes a string-to-object map of parameters; it returns
 * nothing, so its output comes back only through the BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetCommonApplicationListModel {
    void getApplicationList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
