/*
 * Declares update, which takes a params map; it returns nothing, so the outcome is delivered
 * through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface UpdateDeliveryMsgModel {
    void update(HashMap<String,Object> params,NetworkConnectCallback<BaseBean> callback);
}
