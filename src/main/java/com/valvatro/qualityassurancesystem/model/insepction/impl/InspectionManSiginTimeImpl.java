/*
 * Queries inspectors' sign-in times. getList encodes the caller's request map with makeRequestBody
 * and sends it with the shared headers through getSiginTimeList as an asynchronous call. Any HTTP
 * reply passes its InspectionManSignTimeBean body and raw response to setDataCallback.
 * onConnectFail receives the throwable when no usable reply arrives, and both paths are tagged
 * with the type stored at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionManSignTimeBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.InspectionManSiginTimeModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 查询验货人签到时间
 */
public class InspectionManSiginTimeImpl extends NetworkBaseController implements InspectionManSiginTimeModel {

    /**
     * Tag echoed unchanged on both callback paths.
     */
    private String type ;

    public InspectionManSiginTimeImpl(String type){

        this.type = type ;
    }

    @Override
    public void getList(HashMap<String, Object> requestBody,final NetworkConnectCallback<BaseBean> callback) {
        Call<InspectionManSignTimeBean> call = mNetwork.getSiginTimeList(makeRequestBody(requestBody),getHeadMap()) ;
        call.enqueue(new Callback<InspectionManSignTimeBean>() {
            @Override
            public void onResponse(Call<InspectionManSignTimeBean> call, Response<InspectionManSignTimeBean> response) {
                InspectionManSignTimeBean bean = response.body() ;
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionManSignTimeBean> call, Throwable t) {
                callback.onConnectFail(type,t);
            }
        });
    }
}
