/*
 * Contract for fetching the recent detection report list. No parameters are needed beyond the
 * callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetRecentlyTaskDetectionReportListIModel {
    void getList(NetworkConnectCallback<BaseBean> callback);
}
