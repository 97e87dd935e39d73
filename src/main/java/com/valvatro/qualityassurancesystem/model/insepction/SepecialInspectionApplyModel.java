/*
 * Declares getApplyList, which takes a parameter map; the void method returns its BaseBean result
 * only through the supplied callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

/**
 * 获取特殊检验申请列表
 */
public interface SepecialInspectionApplyModel {
    void getApplyList(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
