/*
 * Contract that sends the fields held in an UpdateAppMessageBean and reports through a
 * BaseBean-typed callback; it has the same method name as GetVersionModel but takes a bean instead
 * of a string.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.UpdateAppMessageBean;

public interface UpdateAppInfoModel {
    void getVersionInfo(UpdateAppMessageBean updateAppMessageBean, NetworkConnectCallback<BaseBean> networkConnectCallback);
}
