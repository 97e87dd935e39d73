/*
 * Contract for a request that posts a filter map and returns the test-report approval list through
 * a callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface GetAllTestReportApprovalListModel {
    void getList(Map<String, Object> data, NetworkConnectCallback<BaseBean> callback);
}
