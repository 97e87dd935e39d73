/*
 * Fetches the detection report list for new tasks. getList posts the filter map as a body with the
 * shared headers through mNetwork.getNewTaskDectionReportList and returns at once after enqueue.
 * Later the TestReportBean reply is given to setDataCallback, or the failure to onConnectFail,
 * each with the type tag from the constructor.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.GetNewTaskDetectionReportListIModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetNewTaskDetectionReportListImpl extends NetworkBaseController implements GetNewTaskDetectionReportListIModel {

    /**
     * Tag that lets a shared callback tell this request's results apart.
     */
    private String type;

    public GetNewTaskDetectionReportListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getList(Map<String, Object> data, NetworkConnectCallback<BaseBean> callback) {
        // An empty map still produces a request. makeRequestBody is called with whatever the
        // caller passes.
        Call<TestReportBean> call = mNetwork.getNewTaskDectionReportList(makeRequestBody(data), getHeadMap());
        call.enqueue(new Callback<TestReportBean>() {
            @Override
            public void onResponse(Call<TestReportBean> call, Response<TestReportBean> response) {
                // A non-successful status yields a null body here.
                TestReportBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<TestReportBean> call, Throwable t) {
                // No HTTP reply was received, so the raw Throwable is reported.
                callback.onConnectFail(type, t);
            }
        });
    }
}
