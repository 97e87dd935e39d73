/*
 * Fetches the recent audit-factory record list without blocking: getList turns the parameter map
 * into a request body with the inherited makeRequestBody, adds the headers from getHeadMap, and
 * enqueues the call on the inherited mNetwork service. A reply goes to setDataCallback with the
 * type tag. A transport error goes to onConnectFail with the same tag.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuidtFactoryRecentlyRecordListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.GetRecentlyRecordModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRecentlyRecordListImpl extends NetworkBaseController implements GetRecentlyRecordModel {


    /**
     * Set once by the constructor and sent to the callback on both the reply path and the error
     * path.
     */
    private String type;

    public GetRecentlyRecordListImpl(String type){
        this.type = type;
    }

    @Override
    public void getList(HashMap<String, Object> params, NetworkConnectCallback<BaseBean> callback) {

        // The call is built here but does not run until enqueue, so getList returns at once.
        Call<AuidtFactoryRecentlyRecordListBean> call = mNetwork.getAuditFactoryRecentlyRecordList(makeRequestBody(params),getHeadMap());
        call.enqueue(new Callback<AuidtFactoryRecentlyRecordListBean>() {
            @Override
            public void onResponse(Call<AuidtFactoryRecentlyRecordListBean> call, Response<AuidtFactoryRecentlyRecordListBean> response) {
                // Retrofit calls onResponse for any HTTP reply, including error statuses, and
                // body() is null for those. The raw response is passed on as well.
                AuidtFactoryRecentlyRecordListBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<AuidtFactoryRecentlyRecordListBean> call, Throwable t) {
                // Reached when no HTTP reply arrives at all, such as a network error.
                callback.onConnectFail(type, t);
            }
        });
    }
}
