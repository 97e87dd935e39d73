/*
 * Fetches an inspector's task list. getList turns the caller's map into a request body, posts it
 * with the shared headers through inspectionManGetTaskList, and handles the result asynchronously.
 * The InspectionTaskListBean body and raw response go to setDataCallback, and a connection or
 * conversion failure goes to onConnectFail. Each is tagged with the type fixed at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetTaskListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 验货人员任务
 */
public class GetTaskListImpl extends NetworkBaseController implements GetTaskListModel {

    private String type ;

    public GetTaskListImpl(String type){

        this.type = type ;
    }

    @Override
    public void getList(HashMap<String, Object> map, final NetworkConnectCallback<BaseBean> callback) {
        Call<InspectionTaskListBean> call = mNetwork.inspectionManGetTaskList(makeRequestBody(map),getHeadMap()) ;
        call.enqueue(new Callback<InspectionTaskListBean>() {
            @Override
            public void onResponse(Call<InspectionTaskListBean> call, Response<InspectionTaskListBean> response) {

                // May be null on an error status; setDataCallback also receives the raw response
                // alongside it.
                InspectionTaskListBean bean = response.body() ;
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionTaskListBean> call, Throwable t) {

                callback.onConnectFail(type,t);
            }
        });
    }
}
