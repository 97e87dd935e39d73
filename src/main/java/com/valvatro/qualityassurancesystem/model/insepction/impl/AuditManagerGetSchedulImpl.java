/*
 * Requests a manager's plan list from the server, using filter values held in a map, and passes
 * the typed result to a callback. The call is declared for AuditManagerPlanBean, but the body is
 * stored as BaseBean, which the assignment shows is a supertype. After that the flow is the same
 * as for the other request classes: setDataCallback on a reply, or a debug log followed by
 * onConnectFail on a transport error.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import android.util.Log;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditManagerPlanBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.AuditManagerGetSchedulModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditManagerGetSchedulImpl extends NetworkBaseController implements AuditManagerGetSchedulModel {

    /**
     * Tag echoed back on both callback paths.
     */
    private String type;
    public AuditManagerGetSchedulImpl(String type){
        this.type=type;
    }
    @Override
    public void getSchedul(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // Asynchronous; getSchedul returns before the plan list arrives.
        mNetwork.auditManagerGetPlanList(makeRequestBody(map),getHeadMap()).enqueue(new Callback<AuditManagerPlanBean>() {
            @Override
            public void onResponse(Call<AuditManagerPlanBean> call, Response<AuditManagerPlanBean> response) {
                // The widening assignment compiles because AuditManagerPlanBean is a BaseBean
                // subtype; the value is null when the status is unsuccessful.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<AuditManagerPlanBean> call, Throwable t) {
                // Logs at debug level under the tag "msg" with no error details; the Throwable
                // goes only to the callback.
                Log.d("msg", "onFailure: ");
                callback.onConnectFail(type,t);
            }
        });
    }
}
