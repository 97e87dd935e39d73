/*
 * Fetches one detail record by id through the network client inherited from NetworkBaseController,
 * with headers taken from getHeadMap. The call is queued asynchronously, so getApplyDetail returns
 * before any result exists. Any reply, successful or not, goes to setDataCallback, and a transport
 * failure goes to the callback's onConnectFail, both tagged with the type string fixed at
 * construction.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AduitFactoryApplyDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.AuditFactoryApplyDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditFactoryApplyDetailImpl extends NetworkBaseController implements AuditFactoryApplyDetailModel {
    /**
     * Label handed back with each result and failure from this instance; set once in the
     * constructor.
     */
    private String type;

    public AuditFactoryApplyDetailImpl(String type) {
        this.type = type;
    }

    @Override
    public void getApplyDetail(String id, NetworkConnectCallback callback) {
        mNetwork.getAuditFactoryApplyDetail(id, getHeadMap()).enqueue(new Callback<AduitFactoryApplyDetailBean>() {
            @Override
            public void onResponse(Call<AduitFactoryApplyDetailBean> call, Response<AduitFactoryApplyDetailBean> response) {
                // The body is null when the reply is not a 2xx, and that null is still forwarded
                // together with the raw response.
                AduitFactoryApplyDetailBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<AduitFactoryApplyDetailBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }

}
