/*
 * Fetches one inspection report's detail by id and hands the typed InsectionReportDetailBean to a
 * callback declared for BaseBean. No request body is built; the id and the header map go straight
 * to the service method. The reply then goes to setDataCallback, and any transport error goes to
 * onConnectFail, each with the stored tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetInsepectionDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetInspectionDetailImpl extends NetworkBaseController implements GetInsepectionDetailModel {
    /**
     * Tag returned with every result or error so the receiver can match the answer to this
     * request.
     */
    private String type;
    public GetInspectionDetailImpl(String type){
        this.type=type;
    }

    @Override
    public void getDetail(String id, NetworkConnectCallback<BaseBean> callback) {
        // The id is sent as given, and the call returns before the report arrives.
        mNetwork.getInsepcitionReortDetail(id,getHeadMap()).enqueue(new Callback<InsectionReportDetailBean>() {
            @Override
            public void onResponse(Call<InsectionReportDetailBean> call, Response<InsectionReportDetailBean> response) {
                 // Null on an unsuccessful status, since Retrofit parses no body in that case.
                 InsectionReportDetailBean baseBean= response.body();
                 setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InsectionReportDetailBean> call, Throwable t) {

                // Covers only failures with no HTTP reply; error statuses arrive in onResponse
                // instead.
                callback.onConnectFail(type,t);
            }
        });
    }
}
