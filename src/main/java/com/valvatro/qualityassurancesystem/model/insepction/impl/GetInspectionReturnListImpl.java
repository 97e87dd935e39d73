/*
 * Fetches the inspection sheet list. getList encodes the filter map with makeRequestBody, adds the
 * header map, and enqueues an asynchronous call that returns InspectionReportListBean. The parsed
 * body and raw response are handed to setDataCallback, and a network or conversion failure goes to
 * onConnectFail. Both paths carry the type tag fixed in the constructor.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetInstecionReportListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验货单列表
 */
public class GetInspectionReturnListImpl extends NetworkBaseController implements GetInstecionReportListModel {

    /**
     * Set once in the constructor and echoed back on every callback.
     */
    private String type ;

    public GetInspectionReturnListImpl(String type){

        this.type = type ;
    }

    @Override
    public void getList(HashMap<String, Object> map, final NetworkConnectCallback<BaseBean> callback) {
        Call<InspectionReportListBean> call = mNetwork.getInspectionReportList(makeRequestBody(map),getHeadMap()) ;
        call.enqueue(new Callback<InspectionReportListBean>() {
            @Override
            public void onResponse(Call<InspectionReportListBean> call, Response<InspectionReportListBean> response) {
                InspectionReportListBean bean = response.body() ;
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionReportListBean> call, Throwable t) {
                callback.onConnectFail(type,t);
            }
        });
    }
}
