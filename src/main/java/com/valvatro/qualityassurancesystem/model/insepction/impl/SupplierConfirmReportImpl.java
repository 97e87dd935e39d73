/*
 * Sends a supplier confirm report. SubmitReport serializes the map and enqueues
 * mNetwork.supplierConfirmReport with the header map. The BaseBean reply or connection error is
 * then forwarded to the callback under the constructor's type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SupplierConfirmReportModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierConfirmReportImpl extends NetworkBaseController implements SupplierConfirmReportModel {
    private String type;

    public SupplierConfirmReportImpl(String type) {
        this.type = type;
    }

    @Override
    public void SubmitReport(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        // A fresh Call is created on every invocation, and the method returns before any reply
        // arrives.
        Call<BaseBean> data = mNetwork.supplierConfirmReport(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                // For a non-2xx status the body is null; it is forwarded with the raw response
                // instead of being checked here.
                BaseBean baseBean = (BaseBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });

    }
}
