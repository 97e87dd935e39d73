/*
 * Loads the detail of one sampling inspection application by id. getDetail passes the id and
 * header map to getSpecialInspectionApplyDetail and enqueues the call. On reply it gives the
 * InspectionApplyDetailBean body and the raw response to setDataCallback; on a transport failure
 * it calls onConnectFail. Both paths carry the type tag set in the constructor.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetSpecialApplyDetialModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抽检申请详情
 */
public class GetSpecialApplyDetailImpl extends NetworkBaseController implements GetSpecialApplyDetialModel {
    private String type;

    public GetSpecialApplyDetailImpl(String type) {
        this.type = type;
    }

    @Override
    public void getDetail(String id, final NetworkConnectCallback<BaseBean> callback) {
        Call<InspectionApplyDetailBean> call = mNetwork.getSpecialInspectionApplyDetail(id,getHeadMap());
        call.enqueue(new Callback<InspectionApplyDetailBean>() {
            @Override
            public void onResponse(Call<InspectionApplyDetailBean> call, Response<InspectionApplyDetailBean> response) {

                // body() is null when the server replies with a non-success status, so the raw
                // response is passed too.
                InspectionApplyDetailBean bean = response.body();
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionApplyDetailBean> call, Throwable t) {
                callback.onConnectFail(type,t);
            }
        });
    }
}
