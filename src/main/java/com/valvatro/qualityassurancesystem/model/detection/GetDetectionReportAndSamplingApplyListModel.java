/*
 * Contract for fetching detection reports or sampling applications with a parameter map, with the
 * answer given through a callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface GetDetectionReportAndSamplingApplyListModel {
    void getList(Map<String, Object> data, NetworkConnectCallback<BaseBean> callback);
}
