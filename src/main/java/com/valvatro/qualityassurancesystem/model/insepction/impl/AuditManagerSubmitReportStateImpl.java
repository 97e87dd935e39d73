/*
 * Submits a change of report state, given as a map, to the server and relays the result. The map
 * becomes a request body and getHeadMap supplies the headers. The asynchronous reply or error is
 * passed, together with the stored tag, to setDataCallback or onConnectFail, so the caller learns
 * the result only through its callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.AuditManagerSubmitReportSatateModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditManagerSubmitReportStateImpl extends NetworkBaseController implements AuditManagerSubmitReportSatateModel {
    /**
     * Tag fixed at construction and reused for every call made on this instance.
     */
    private  String type;
    public AuditManagerSubmitReportStateImpl(String type){
        this.type=type;
    }

    @Override
    public void submitReportState(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // Each call starts a new, independent request; nothing here stops two submissions from
        // running at the same time.
        mNetwork.auditManagerConfirmReport(makeRequestBody(map),getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Null when the server answers with a non-success status; the response object is
                // passed along so that case stays visible.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {

                // Transport errors bypass setDataCallback and go straight to the caller's failure
                // method.
                callback.onConnectFail(type,t);
            }
        });
    }
}
