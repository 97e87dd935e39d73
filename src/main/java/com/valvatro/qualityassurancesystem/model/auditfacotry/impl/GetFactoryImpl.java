/*
 * Requests a list for one id, sending a map of body fields through makeRequestBody and headers
 * from getHeadMap on the inherited network client. The call is queued asynchronously. Replies go
 * to setDataCallback and transport failures go to onConnectFail, each tagged with the type string
 * from construction.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryItemBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.GetFactoryModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFactoryImpl extends NetworkBaseController implements GetFactoryModel {
    private String type;

    public GetFactoryImpl(String type) {
        this.type = type;
    }

    @Override
    public void getFactoryList(String id, Map<String, Object> map, NetworkConnectCallback callback) {
        // The callback is written against BaseBean. Casting it first to the raw Callback and then
        // to Callback<AuditFactoryItemBean> lets it be passed where the cast's type is expected.
        // Generics are erased at run time, so the parsed body arrives here unchanged and is read
        // as BaseBean. This works only while that body really is a BaseBean; otherwise the
        // assignment in onResponse throws ClassCastException.
        mNetwork.getFactoryList(id, makeRequestBody(map), getHeadMap()).enqueue((Callback<AuditFactoryItemBean>) (Callback) new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Null for a non-2xx reply; it is still forwarded with the raw response.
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
