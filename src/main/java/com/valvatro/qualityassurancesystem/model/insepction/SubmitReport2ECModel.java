/*
 * Declares submitData, which takes a string-keyed map of values; it returns nothing, so its
 * BaseBean result reaches the caller through the callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SubmitReport2ECModel {
    void submitData(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
