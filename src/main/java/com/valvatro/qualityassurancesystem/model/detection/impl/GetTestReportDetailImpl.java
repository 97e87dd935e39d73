/*
 * Loads the detail of one test report. getTestReportDetail hands reportId and the shared headers
 * to mNetwork.getTestReportDetail, without building a request body, and enqueues the call. The
 * TestReportDetailBean reply goes to setDataCallback. A network failure goes to onConnectFail.
 * Both are tagged with the constructor's type.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.GetTestReportDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTestReportDetailImpl extends NetworkBaseController implements GetTestReportDetailModel {


    /**
     * Tag passed back with every result from this instance.
     */
    private String type;

    public GetTestReportDetailImpl(String type) {
        this.type = type;
    }

    @Override
    public void getTestReportDetail(String reportId, NetworkConnectCallback<BaseBean> callback) {

        // reportId is sent as a direct argument, not inside a request body. No null or empty check
        // is made here.
        Call<TestReportDetailBean> call = mNetwork.getTestReportDetail(reportId, getHeadMap());
        call.enqueue(new Callback<TestReportDetailBean>() {
            @Override
            public void onResponse(Call<TestReportDetailBean> call, Response<TestReportDetailBean> response) {
                // Null for error statuses. setDataCallback also gets the response itself.
                TestReportDetailBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<TestReportDetailBean> call, Throwable t) {
                // Called when the request never produced an HTTP reply.
                callback.onConnectFail(type, t);
            }
        });
    }
}
