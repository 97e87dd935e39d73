/*
 * Posts a report submission, described by a key-value map, to the server and returns the outcome
 * through a callback. makeRequestBody converts the map and getHeadMap supplies the headers.
 * Retrofit then delivers exactly one of two outcomes: setDataCallback for any HTTP reply, or
 * onConnectFail for a transport error, both carrying the constructor's tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.AuditManSubmitReport2ManagerModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditManSubmitReport2ManagerImpl extends NetworkBaseController implements AuditManSubmitReport2ManagerModel {
    /**
     * Assigned only in the constructor; it identifies this request to whoever receives the
     * callback.
     */
    private  String type;
    public  AuditManSubmitReport2ManagerImpl(String type){
        this.type=type;
    }


    @Override
    public void submitData(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // The map is passed through without any check here, so its keys and values reach the
        // request body as given.
        mNetwork.submitReport2Manager(makeRequestBody(map),getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // May be null on an unsuccessful status; the full response travels with it to
                // setDataCallback.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Used only when no HTTP reply was obtained at all.
                callback.onConnectFail(type,t);
            }
        });
    }
}
