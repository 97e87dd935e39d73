/*
 * Loads one inspection task's detail by id. The id and shared headers go straight to
 * getInspectionTaskDetail rather than through a request body, and the call runs asynchronously.
 * The InspectionTaskDetailBean body, which may be null when the server answers with an error
 * status, is passed with the raw response to setDataCallback; transport failures reach
 * onConnectFail with the same type tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetInspectionDetailModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验货任务详情
 */
public class GetInspectionTaskDetailImpl extends NetworkBaseController implements GetInspectionDetailModel {
    private String type;

    public GetInspectionTaskDetailImpl(String type) {
        this.type = type;
    }

    @Override
    public void getDetail(String id, final NetworkConnectCallback<BaseBean> callback) {

        // Unlike the list requests, no map is encoded here; the id is handed over as given.
        Call<InspectionTaskDetailBean> call = mNetwork.getInspectionTaskDetail(id, getHeadMap());
        call.enqueue(new Callback<InspectionTaskDetailBean>() {
            @Override
            public void onResponse(Call<InspectionTaskDetailBean> call, Response<InspectionTaskDetailBean> response) {
                InspectionTaskDetailBean bean = response.body();

                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<InspectionTaskDetailBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
