/*
 * Declares selectAssistPlan, which takes a string-keyed parameter map and returns void, so its
 * BaseBean result arrives through the callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SelectAssistPlanModel {
    void selectAssistPlan(HashMap<String,Object> map,NetworkConnectCallback<BaseBean> callback);
}
