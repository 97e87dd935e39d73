/*
 * Declares getList, which takes a string-keyed parameter map; it returns nothing, so its BaseBean
 * result arrives through the callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SupplierGetInstecionApplyListModel {
    void getList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
