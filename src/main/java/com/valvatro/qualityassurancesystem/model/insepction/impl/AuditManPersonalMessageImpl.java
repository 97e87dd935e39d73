/*
 * Fetches one person's message data by id and hands the result to a callback declared for
 * BaseBean. Unlike the requests that build a body, this one passes the id straight to the service
 * method along with the header map. The reply is parsed as AuditManPersonalMsgBean and given to
 * the inherited setDataCallback, while transport errors go to onConnectFail with the stored tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditManPersonalMsgBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.AuditManPersonalMessageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditManPersonalMessageImpl extends NetworkBaseController implements AuditManPersonalMessageModel {
    /**
     * Tag returned with each result or error from this instance.
     */
    private  String type;
    public AuditManPersonalMessageImpl(String type){
        this.type=type;
    }
    @Override
    public void getData(String id, NetworkConnectCallback<BaseBean> callback) {
        // The id is passed as given, with no check for null or empty here.
        mNetwork.getAuditManMessage(id,getHeadMap()).enqueue(new Callback<AuditManPersonalMsgBean>() {
            @Override
            public void onResponse(Call<AuditManPersonalMsgBean> call, Response<AuditManPersonalMsgBean> response) {
                // Null when the HTTP status is not a success, since Retrofit then provides no
                // parsed body.
                AuditManPersonalMsgBean baseBean  = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<AuditManPersonalMsgBean> call, Throwable t) {
                // Covers cases where no usable HTTP reply exists, for example a lost connection.
                callback.onConnectFail(type,t);
            }
        });
    }
}
