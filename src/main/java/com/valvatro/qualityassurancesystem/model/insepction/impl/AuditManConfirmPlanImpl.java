/*
 * Sends a whole list of plan-confirmation beans to the server in one request and relays the result
 * to the caller. The inherited makeRequestBody serializes the list rather than a map, and
 * getHeadMap supplies the headers. The reply flows into setDataCallback and transport errors into
 * onConnectFail, each tagged with the type given at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditManConfirmPlanBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.AuditManConfirmPlanModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditManConfirmPlanImpl extends NetworkBaseController implements AuditManConfirmPlanModel {
    /**
     * Caller-chosen tag that this instance echoes on every callback.
     */
    private String type;
    public AuditManConfirmPlanImpl(String type){
        this.type=type;
    }

    @Override
    public void confirmPlan(ArrayList<AuditManConfirmPlanBean> list, NetworkConnectCallback<BaseBean> callback) {
        // The list is sent as a single body, and nothing here checks its size, so an empty list is
        // still sent.
        mNetwork.auditManConfirmPlan(makeRequestBody(list),getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Null when the HTTP status is unsuccessful, because Retrofit parses no body in
                // that case.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // The failure path carries the same tag together with the Throwable, so the caller
                // can match the error to this request.
                callback.onConnectFail(type,t);
            }
        });
    }
}
