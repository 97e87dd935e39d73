/*
 * Submits an inspection manager's confirmation of an inspection task. submitData encodes the task
 * detail DataBean into a request body, posts it with the shared headers through
 * managerConfirmTask, and parses the reply as a plain BaseBean. The reply and raw response go to
 * setDataCallback, and a transport failure goes to onConnectFail, both tagged with the
 * constructor's type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.InspectionManagerConfirmTaskModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *   验货经理确认验货任务
 */
public class InspectionManagerConfirmTaskImpl extends NetworkBaseController implements InspectionManagerConfirmTaskModel {

    private String type ;

    public InspectionManagerConfirmTaskImpl(String type){

        this.type = type ;
    }

    @Override
    public void submitData(InspectionTaskDetailBean.DataBean dataBean, final NetworkConnectCallback<BaseBean> callback) {

        // Unlike the list requests, the bean itself rather than a map is passed to
        // makeRequestBody.
        RequestBody requestBody = makeRequestBody(dataBean) ;
        Call<BaseBean> call = mNetwork.managerConfirmTask(requestBody,getHeadMap()) ;
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The reply is parsed only as a BaseBean, and it is null on a non-success status.
                BaseBean responseBean = response.body() ;
                setDataCallback(responseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                callback.onConnectFail(type,t);
            }
        });
    }
}
