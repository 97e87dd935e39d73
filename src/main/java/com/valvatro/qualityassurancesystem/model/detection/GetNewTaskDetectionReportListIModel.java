/*
 * Contract for fetching the new-task detection report list, filtered by a map and answered through
 * a callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface GetNewTaskDetectionReportListIModel {
    void getList(Map<String, Object> data, NetworkConnectCallback<BaseBean> callback);
}
