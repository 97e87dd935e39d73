/*
 * Declares getDetail, which takes a single id string; callers get the BaseBean result only through
 * the supplied callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetApplyDetialModel {
    void getDetail(String id, NetworkConnectCallback<BaseBean> callback);
}
