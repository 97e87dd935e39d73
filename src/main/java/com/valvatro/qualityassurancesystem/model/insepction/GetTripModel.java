/*
 * Declares getTripList, which takes a string-to-object parameter map and returns void, so it
 * delivers its result through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetTripModel {
    void getTripList(HashMap<String, Object> map,NetworkConnectCallback<BaseBean> callback);
}
