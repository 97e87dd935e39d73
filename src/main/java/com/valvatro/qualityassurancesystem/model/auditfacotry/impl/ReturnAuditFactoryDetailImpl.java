/*
 * Sends a request to return an audit-factory report. It posts the parameter map, turned into a
 * body by makeRequestBody, with the headers from getHeadMap through mNetwork.FMsubmitAuditReport.
 * The outcome goes to the callback under the fixed type tag: replies through setDataCallback and
 * connection failures through onConnectFail.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.ReturnAuditFactoryDetailModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReturnAuditFactoryDetailImpl extends NetworkBaseController implements ReturnAuditFactoryDetailModel {

    /**
     * Tag given to the callback with every result, whether a reply or a failure.
     */
    private String type;

    public ReturnAuditFactoryDetailImpl(String type){
        this.type = type;
    }

    @Override
    public void returnReport(HashMap<String, Object> params, NetworkConnectCallback<BaseBean> callback) {

        // The reply is read as a plain BaseBean, with no list or detail payload expected.
        Call<BaseBean> call = mNetwork.FMsubmitAuditReport(makeRequestBody(params),getHeadMap());
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // This is null when the HTTP status is not successful. setDataCallback receives
                // the response too, so it can inspect the status.
                BaseBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
