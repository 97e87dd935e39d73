/*
 * Declares getList, which takes a string-keyed parameter map; it returns void, so its
 * BaseBean-typed result is handed to the callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetPassOrNoPassReportListModel {
    void getList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
