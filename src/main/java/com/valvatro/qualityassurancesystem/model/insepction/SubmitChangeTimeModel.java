/*
 * Declares submit, which takes a parameter map; its void return leaves the BaseBean-typed callback
 * as the only path for the result.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SubmitChangeTimeModel {
    void submit(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
