/*
 * Requests a schedule list by turning a hash map of fields into a request body with
 * makeRequestBody and sending it with headers from getHeadMap through the inherited network
 * client. The call is queued asynchronously. Replies of any status go to setDataCallback with the
 * raw response, and transport failures go to onConnectFail, both tagged with the type string fixed
 * at construction.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryScheduleBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.GetAuditFactoryScheduleListMode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAuditFacotryScheduleListImpl extends NetworkBaseController implements GetAuditFactoryScheduleListMode {
    /**
     * Label handed back with each result and failure from this instance.
     */
    private String type;

    public GetAuditFacotryScheduleListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getScheduleList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        mNetwork.getAuditFacotrySchedul(makeRequestBody(map), getHeadMap()).enqueue(new Callback<AuditFactoryScheduleBean>() {
            @Override
            public void onResponse(Call<AuditFactoryScheduleBean> call, Response<AuditFactoryScheduleBean> response) {
                // Null when the reply is not a 2xx; it is forwarded anyway so setDataCallback can
                // look at the raw response.
                AuditFactoryScheduleBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<AuditFactoryScheduleBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
