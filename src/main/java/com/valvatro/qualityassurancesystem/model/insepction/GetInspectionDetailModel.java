/*
 * Declares getDetail, which takes one id string and has the same signature as
 * GetInsepectionDetailModel; results go through the callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetInspectionDetailModel {
    void getDetail(String id, NetworkConnectCallback<BaseBean> callback);
}
