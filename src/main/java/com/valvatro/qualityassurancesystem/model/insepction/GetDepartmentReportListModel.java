/*
 * Declares getList, which takes a parameter map; the method returns void, so its BaseBean result
 * comes back through the callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetDepartmentReportListModel {
    void getList(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
