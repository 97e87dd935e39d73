/*
 * Fetches the list of business-trip and overtime periods. getTripList encodes the map, sends it
 * with the header map through the network interface's getTripList, and enqueues the call. The
 * AuditManTripBean body and raw response are passed to setDataCallback, and a failed call goes to
 * onConnectFail, both tagged with the constructor's type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditManTripBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetTripModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 出差,加班时间列表
 */
public class GetTripListImpl extends NetworkBaseController implements GetTripModel {

    private String type ;

    public GetTripListImpl(String type){

        this.type = type ;
    }

    @Override
    public void getTripList(HashMap<String, Object> map, final NetworkConnectCallback<BaseBean> callback) {
        // enqueue below makes this non-blocking; the caller learns the outcome only through the
        // callback.
        Call<AuditManTripBean> call= mNetwork.getTripList(makeRequestBody(map),getHeadMap()) ;
        call.enqueue(new Callback<AuditManTripBean>() {
            @Override
            public void onResponse(Call<AuditManTripBean> call, Response<AuditManTripBean> response) {
                AuditManTripBean bean = response.body() ;
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<AuditManTripBean> call, Throwable t) {
                // t carries the cause, for example an I/O error or a body conversion error.
                callback.onConnectFail(type,t);
            }
        });
    }
}
