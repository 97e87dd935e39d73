/*
 * Confirms a returned-goods request on the server, using parameters in a map, and relays the
 * result through a callback. It implements the same model interface as the report-state class but
 * calls auditManagerConfirmReturnGood, so callers holding that interface get this request by
 * choosing this class. The reply goes to setDataCallback and transport errors go to onConnectFail,
 * both with the constructor's tag.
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

public class AuditManagerSubmitReturnGoodImpl  extends NetworkBaseController implements AuditManagerSubmitReportSatateModel {
    /**
     * Tag returned with each outcome so the receiver can tell which request answered.
     */
    private  String type;
    public AuditManagerSubmitReturnGoodImpl(String type){
        this.type=type;
    }

    @Override
    public void submitReportState(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // The map becomes the request body as is; the call returns immediately and the result
        // comes later.
        mNetwork.auditManagerConfirmReturnGood(makeRequestBody(map),getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Null on an unsuccessful HTTP status because Retrofit leaves the body unparsed
                // then.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Runs only when no HTTP reply came back.
                callback.onConnectFail(type,t);
            }
        });
    }
}
