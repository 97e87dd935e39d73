/*
 * Contract for a request built from a hash map of fields, with the result delivered through a
 * BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetVerifyCodeModel {
    void GetCode(HashMap<String, Object> hashMap, NetworkConnectCallback<BaseBean> callback);
}
