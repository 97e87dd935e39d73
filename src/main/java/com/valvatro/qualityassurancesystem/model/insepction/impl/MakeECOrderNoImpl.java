/*
 * Asks the server to generate a new service order number. getData sends only the shared headers,
 * with no body or parameters, through makeECOrderNo, and handles the reply asynchronously. The
 * MakeECOrderNoBean body and raw response go to setDataCallback, and failures go to onConnectFail,
 * tagged with the constructor's type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.MakeECOrderNoBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.MakeECOrderNoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 生成服务单号
 */
public class MakeECOrderNoImpl extends NetworkBaseController implements MakeECOrderNoModel {
    private String type ;

    public MakeECOrderNoImpl(String type){
        this.type = type ;
    }

    @Override
    public void getData(final NetworkConnectCallback callback) {

        // The callback is a raw NetworkConnectCallback, so its result type is not checked at
        // compile time.
        Call<MakeECOrderNoBean> call = mNetwork.makeECOrderNo(getHeadMap()) ;
        call.enqueue(new Callback<MakeECOrderNoBean>() {
            @Override
            public void onResponse(Call<MakeECOrderNoBean> call, Response<MakeECOrderNoBean> response) {
                MakeECOrderNoBean bean = response.body() ;
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<MakeECOrderNoBean> call, Throwable t) {
                callback.onConnectFail(type,t);
            }
        });

    }
}
