/*
 * Sends a request to return a test report. returnTestReport posts the HashMap as a request body
 * with the shared headers through mNetwork.returnTestReport and enqueues the call. The reply is a
 * plain BaseBean sent to setDataCallback. Network failures go to onConnectFail, and both paths
 * carry the constructor's type tag.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.ReturnTestReportModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnTestReportImpl extends NetworkBaseController implements ReturnTestReportModel {
    /**
     * Tag given to the callback on success and on failure.
     */
    private String type;

    public ReturnTestReportImpl(String type) {
        this.type = type;
    }

    @Override
    public void returnTestReport(HashMap<String, Object> params, NetworkConnectCallback callback) {
        Call<BaseBean> call = mNetwork.returnTestReport(makeRequestBody(params), getHeadMap());
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // This may be null when the status is not successful.
                BaseBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Only connection-level failures come here.
                callback.onConnectFail(type, t);
            }
        });
    }
}
