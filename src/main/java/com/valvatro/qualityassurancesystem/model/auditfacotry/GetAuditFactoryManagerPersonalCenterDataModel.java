/*
 * Contract for a data request built from a hash map of fields, with the result delivered through a
 * BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetAuditFactoryManagerPersonalCenterDataModel {
    void getData(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback);
}
