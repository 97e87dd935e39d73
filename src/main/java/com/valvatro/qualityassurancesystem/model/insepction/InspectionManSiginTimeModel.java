/*
 * Declares getList, which takes a parameter map; because the method is void, it passes its
 * BaseBean result to the supplied callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

/**
 * 验货人某一时间的签到签退table
 */
public interface InspectionManSiginTimeModel {
    void getList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
