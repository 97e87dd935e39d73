/*
 * Fetches a list of detection reports or sampling applications. getList turns the map into a
 * request body, adds the common headers and enqueues
 * mNetwork.getSupplierDectionReportOrSamplingApplyList. The reply is read as a TestReportBean, the
 * same type the other report-list requests use. It reaches setDataCallback. Failures go to
 * onConnectFail under the same type tag.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.GetDetectionReportAndSamplingApplyListModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDetectionReportAndSamplingApplyListImpl extends NetworkBaseController implements GetDetectionReportAndSamplingApplyListModel {

    /**
     * Set by the constructor and echoed on both result paths.
     */
    private String type;

    public GetDetectionReportAndSamplingApplyListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getList(Map<String, Object> data, NetworkConnectCallback<BaseBean> callback) {
        // The map's keys become fields of the request body, so callers choose between the two
        // kinds of list through the map.
        Call<TestReportBean> call = mNetwork.getSupplierDectionReportOrSamplingApplyList(makeRequestBody(data), getHeadMap());
        call.enqueue(new Callback<TestReportBean>() {
            @Override
            public void onResponse(Call<TestReportBean> call, Response<TestReportBean> response) {
                // Null when the HTTP status is an error. Handling is left to setDataCallback.
                TestReportBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<TestReportBean> call, Throwable t) {
                // The error is handed on without retry.
                callback.onConnectFail(type, t);
            }
        });
    }
}
