/*
 * Declares getDetail, which takes a single id string; its void return leaves the BaseBean callback
 * as the only result channel.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetSpecialApplyDetialModel {
    void getDetail(String id, NetworkConnectCallback<BaseBean> callback);
}
