/*
 * Deletes one audit task identified by an id and reports the result through a callback. The id
 * goes directly to the service method with the header map, and no request body is built. The
 * asynchronous reply reaches setDataCallback, and transport errors reach onConnectFail, each with
 * the constructor's tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.DeleteAuditTaskModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAuditTaskImpl extends NetworkBaseController implements DeleteAuditTaskModel {
    /**
     * Tag passed back unchanged with every result or error.
     */
    private String type;
    public DeleteAuditTaskImpl(String type){
        this.type=type;
    }

    @Override
    public void deleteTask(String id, NetworkConnectCallback<BaseBean> callback) {
        // The id is forwarded as is; a null or empty id is not rejected here.
        mNetwork.deleteTask(id,getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Null when the HTTP status is not a success; setDataCallback also receives the
                // raw response.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Called only when no HTTP reply was obtained.
                callback.onConnectFail(type,t);
            }
        });
    }
}
