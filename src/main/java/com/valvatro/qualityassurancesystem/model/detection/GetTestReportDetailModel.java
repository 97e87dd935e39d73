/*
 * Contract for loading one test report's detail by its id, with the answer given through a
 * callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetTestReportDetailModel {
    void getTestReportDetail(String reportId, NetworkConnectCallback<BaseBean> callback);
}
