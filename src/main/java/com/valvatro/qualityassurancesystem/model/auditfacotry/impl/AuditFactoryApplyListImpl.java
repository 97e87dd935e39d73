/*
 * Posts a map of filter fields as a request body to the network client inherited from
 * NetworkBaseController and queues the call asynchronously. Headers come from getHeadMap and the
 * body from makeRequestBody, and both are built before the request is enqueued. Every reply,
 * including non-2xx ones, goes to setDataCallback and every transport failure goes to
 * onConnectFail, each tagged with the type string given at construction.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryApplyBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.AuditFactoryApplyListModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditFactoryApplyListImpl extends NetworkBaseController implements AuditFactoryApplyListModel {
    private String type;

    public AuditFactoryApplyListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getAuditFactoryApplyList(Map<String, Object> map, NetworkConnectCallback callback) {
        // Held as a raw HashMap and passed to the request unchanged.
        HashMap headMap = getHeadMap();
        RequestBody body = makeRequestBody(map);
        mNetwork.getAuditFactoryApplyList(body, headMap).enqueue(new Callback<AuditFactoryApplyBean>() {
            @Override
            public void onResponse(Call<AuditFactoryApplyBean> call, Response<AuditFactoryApplyBean> response) {
                // Null for a non-2xx reply; setDataCallback receives it along with the raw
                // response.
                AuditFactoryApplyBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<AuditFactoryApplyBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }


}
