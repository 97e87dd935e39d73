/*
 * Fetches a report list by sending a hash map of fields, turned into a request body by
 * makeRequestBody, with headers from getHeadMap through the network client inherited from
 * NetworkBaseController. The call is queued asynchronously. Replies of any status go to
 * setDataCallback and transport failures go to onConnectFail, each tagged with the type string
 * fixed at construction.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryReportBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.GetAuditFactoryReportModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAuditFactoryReportListImpl extends NetworkBaseController implements GetAuditFactoryReportModel {
    /**
     * Label handed back with each result and failure from this instance.
     */
    private String type;

    public GetAuditFactoryReportListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getAuditFactoryReportList(HashMap<String, Object> map, NetworkConnectCallback callback) {
        mNetwork.getAuditFactoryReportList(makeRequestBody(map), getHeadMap()).enqueue(new Callback<AuditFactoryReportBean>() {
            @Override
            public void onResponse(Call<AuditFactoryReportBean> call, Response<AuditFactoryReportBean> response) {
                // Null when the reply is not a 2xx, and forwarded anyway with the raw response.
                AuditFactoryReportBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<AuditFactoryReportBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
