/*
 * Contract for loading quality-manager personal-center data. Parameters go in a HashMap and the
 * result comes back through a callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetQualityManagerPersonalCenterDataModel {
    void getData(HashMap<String, Object> params, NetworkConnectCallback<BaseBean> callback);
}
