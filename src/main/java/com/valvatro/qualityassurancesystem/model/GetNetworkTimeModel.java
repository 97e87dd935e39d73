/*
 * Contract for a request that takes no arguments and delivers its result through a BaseBean-typed
 * callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetNetworkTimeModel {
    void getTime(NetworkConnectCallback<BaseBean> networkConnectCallback);
}
