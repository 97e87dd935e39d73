/*
 * Fetches the return list for sampling inspections. getList encodes the filter map with
 * makeRequestBody, sends it with the header map through getSpecialReturnList, and enqueues the
 * call, so the method returns immediately. The reply's InspectionReportListBean body, the same
 * type the ordinary report lists use, goes to setDataCallback with the raw response. Failures go
 * to onConnectFail, and all of these carry the constructor's type tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetSpecialReturnListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 抽检--退货单列表
 */
public class GetSpecialReturnListImpl extends NetworkBaseController implements GetSpecialReturnListModel {

    /**
     * Tag passed back on both callback paths.
     */
    private String type ;

    public GetSpecialReturnListImpl(String type){

        this.type = type ;
    }


    @Override
    public void getList(HashMap<String, Object> map, final NetworkConnectCallback<BaseBean> callback) {
        Call<InspectionReportListBean> call = mNetwork.getSpecialReturnList(makeRequestBody(map),getHeadMap()) ;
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
