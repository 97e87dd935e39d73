/*
 * Requests a department's list of inspection reports, with filter values in a map, and delivers
 * the typed result through a callback. makeRequestBody builds the body and getHeadMap the headers.
 * The reply is parsed as InspectionReportListBean and passed to setDataCallback, while transport
 * errors go to onConnectFail, both carrying the tag set at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetDepartmentReportListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDepartmentReortListImpl extends NetworkBaseController implements GetDepartmentReportListModel {
    /**
     * Set once in the constructor and echoed on every callback.
     */
    private  String type;
    public GetDepartmentReortListImpl(String type){
        this.type=type;
    }
    @Override
    public void getList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // Each getList call starts its own request, so paging or refresh calls made close together
        // are not merged or cancelled here.
        mNetwork.productDepartmentGetReportList(makeRequestBody(map),getHeadMap()).enqueue(new Callback<InspectionReportListBean>() {
            @Override
            public void onResponse(Call<InspectionReportListBean> call, Response<InspectionReportListBean> response) {
                // Null when the HTTP status is not a success; setDataCallback also receives the
                // response to see that status.
                InspectionReportListBean baseBean=  response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionReportListBean> call, Throwable t) {
                // Runs only when no HTTP reply was obtained.
                callback.onConnectFail(type,t);
            }
        });
    }
}
