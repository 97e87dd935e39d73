/*
 * Loads every test report awaiting approval. getList takes any Map, builds a request body from it,
 * adds the shared headers and enqueues mNetwork.getAllTestReportApproval. The TestReportBean reply
 * goes to setDataCallback. A connection failure goes to onConnectFail. Both carry the
 * constructor's type tag.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.GetAllTestReportApprovalListModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAllTestReportApprovalListImpl extends NetworkBaseController implements GetAllTestReportApprovalListModel {

    /**
     * Tag passed to the callback on success and on failure alike.
     */
    private String type;

    public GetAllTestReportApprovalListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getList(Map<String, Object> data, NetworkConnectCallback<BaseBean> callback) {
        // The data map is posted as the body. The server applies whatever filters it holds.
        Call<TestReportBean> call = mNetwork.getAllTestReportApproval(makeRequestBody(data), getHeadMap());
        call.enqueue(new Callback<TestReportBean>() {
            @Override
            public void onResponse(Call<TestReportBean> call, Response<TestReportBean> response) {
                // This is null if the status was not successful.
                TestReportBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<TestReportBean> call, Throwable t) {
                // Only transport-level errors land here. HTTP error statuses still arrive in
                // onResponse.
                callback.onConnectFail(type, t);
            }
        });
    }
}
