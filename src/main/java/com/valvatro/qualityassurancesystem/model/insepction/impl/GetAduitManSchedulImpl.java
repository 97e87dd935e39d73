/*
 * Fetches an auditor's schedule from the server, using filter values in a map, and delivers the
 * typed AuditManSchedulBean to a callback declared for BaseBean. makeRequestBody converts the map
 * and getHeadMap adds the headers. The asynchronous reply then flows into setDataCallback, or the
 * error into onConnectFail, each carrying the tag given at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetAuditManSchedulModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAduitManSchedulImpl extends NetworkBaseController implements GetAuditManSchedulModel {

    /**
     * Identifies this request on both callback paths.
     */
    private String type;
    public GetAduitManSchedulImpl(String type){
        this.type=type;
    }
    @Override
    public void getSchedul(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {

        // Returns immediately; the schedule arrives later in onResponse, so callers must not
        // expect it when getSchedul returns.
        mNetwork.getAuditManShcedul(makeRequestBody(map),getHeadMap()).enqueue(new Callback<AuditManSchedulBean>() {
            @Override
            public void onResponse(Call<AuditManSchedulBean> call, Response<AuditManSchedulBean> response) {
                // Null for non-success statuses, since Retrofit then gives no parsed body.
                AuditManSchedulBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<AuditManSchedulBean> call, Throwable t) {
                // Transport failures skip setDataCallback and pass the Throwable with the same
                // tag.
                callback.onConnectFail(type,t);
            }
        });
    }
}
