/*
 * Fetches the report list for goods that passed or did not pass. getList converts the caller's map
 * into a request body, sends it with the shared headers through getPassOrNoPassReportList, and
 * reports back asynchronously. The InspectionReportListBean body and raw response go to
 * setDataCallback, and failures go to onConnectFail, each tagged with the constructor's type. The
 * class adds no parameter of its own, so any filtering comes from the map.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetPassOrNoPassReportListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取过货或者不过货 报告列表
 */
public class GetPassOrNoPassReoprtListImpl extends NetworkBaseController implements GetPassOrNoPassReportListModel {

    private String type ;

    public GetPassOrNoPassReoprtListImpl(String type){

        this.type = type ;
    }
    @Override
    public void getList(HashMap<String, Object> map,final NetworkConnectCallback<BaseBean> callback) {
        Call<InspectionReportListBean> call = mNetwork.getPassOrNoPassReportList(makeRequestBody(map),getHeadMap()) ;
        call.enqueue(new Callback<InspectionReportListBean>() {
            @Override
            public void onResponse(Call<InspectionReportListBean> call, Response<InspectionReportListBean> response) {
                InspectionReportListBean bean = response.body() ;
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionReportListBean> call, Throwable t) {
                // Called instead of setDataCallback when no usable HTTP reply was obtained, such
                // as on a connection error or a body that could not be converted.
                callback.onConnectFail(type,t);
            }
        });
    }
}
