/*
 * Contract for a request that takes a version code string and reports its result through a
 * BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetVersionModel {
    void getVersionInfo(String versionCode, NetworkConnectCallback<BaseBean> networkConnectCallback);
}
