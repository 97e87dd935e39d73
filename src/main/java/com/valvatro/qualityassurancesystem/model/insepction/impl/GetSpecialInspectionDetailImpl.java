/*
 * Loads the detail of one sampling inspection report. getDetail sends the id unchanged with the
 * shared headers to getSpecialInsepcitionReortDetail and waits asynchronously. The
 * InsectionReportDetailBean body and raw response are forwarded to setDataCallback, and a failed
 * call is forwarded to onConnectFail, each with the constructor's type tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetSpecialInsepectionDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抽检报告详情
 */
public class GetSpecialInspectionDetailImpl extends NetworkBaseController implements GetSpecialInsepectionDetailModel {
    private String type;

    public GetSpecialInspectionDetailImpl(String type) {
        this.type = type;
    }

    @Override
    public void getDetail(String id, final NetworkConnectCallback<BaseBean> callback) {
        // No request body is built here; only the id and the headers are sent.
        Call<InsectionReportDetailBean> call = mNetwork.getSpecialInsepcitionReortDetail(id,getHeadMap());
        call.enqueue(new Callback<InsectionReportDetailBean>() {
            @Override
            public void onResponse(Call<InsectionReportDetailBean> call, Response<InsectionReportDetailBean> response) {

                InsectionReportDetailBean bean = response.body();
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InsectionReportDetailBean> call, Throwable t) {
                // Reached only when no HTTP reply arrived or it could not be converted; an error
                // status still goes through onResponse.
                callback.onConnectFail(type,t);
            }
        });
    }
}
