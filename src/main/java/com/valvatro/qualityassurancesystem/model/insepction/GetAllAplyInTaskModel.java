/*
 * Declares getList, which takes a string-keyed parameter map, returns void and delivers its
 * BaseBean result through the callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetAllAplyInTaskModel {
    void getList(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
