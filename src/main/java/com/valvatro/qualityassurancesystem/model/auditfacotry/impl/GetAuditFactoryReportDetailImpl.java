/*
 * Fetches one report detail by sending a hash map of fields, turned into a request body by
 * makeRequestBody, with headers from getHeadMap through the inherited network client. The request
 * is queued and answered asynchronously. Every reply, whatever its status, goes to setDataCallback
 * along with the raw response, and every transport failure goes to onConnectFail, each carrying
 * the type string given at construction.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryRepoortDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.GetAuditFactoryReportDetailModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAuditFactoryReportDetailImpl extends NetworkBaseController implements GetAuditFactoryReportDetailModel {
    /**
     * Label handed back with each result and failure from this instance.
     */
    private String type;

    public GetAuditFactoryReportDetailImpl(String type) {
        this.type = type;
    }

    @Override
    public void getReportDetail(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        mNetwork.getAuditFactoryReportDetail(makeRequestBody(map), getHeadMap()).enqueue(new Callback<AuditFactoryRepoortDetailBean>() {
            @Override
            public void onResponse(Call<AuditFactoryRepoortDetailBean> call, Response<AuditFactoryRepoortDetailBean> response) {
                // Null for a non-2xx reply; setDataCallback gets it together with the raw
                // response.
                AuditFactoryRepoortDetailBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<AuditFactoryRepoortDetailBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
