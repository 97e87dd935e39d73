/*
 * Loads the list of inspection applications belonging to a task, with the filter values in a map,
 * and returns the typed result through a callback. The map is turned into a request body, headers
 * come from getHeadMap, and the reply is parsed as InspectionTaskListInTaskDetailBean. That bean
 * goes to setDataCallback, while transport errors go to onConnectFail, both tagged with the
 * constructor's value.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListInTaskDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetAllAplyInTaskModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAllAplyInTaskImpl  extends NetworkBaseController implements GetAllAplyInTaskModel {

    /**
     * Assigned only in the constructor and handed back with every callback from this instance.
     */
    private  String type;

    public GetAllAplyInTaskImpl(String type){
        this.type= type;
    }


    @Override
    public void getList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // Asynchronous; each call to getList fires a separate request, and replies to several
        // calls may arrive in any order.
        mNetwork.getInspectionApplyInTask(makeRequestBody(map),getHeadMap()).enqueue(new Callback<InspectionTaskListInTaskDetailBean>() {
            @Override
            public void onResponse(Call<InspectionTaskListInTaskDetailBean> call, Response<InspectionTaskListInTaskDetailBean> response) {
                // Null on an unsuccessful status; the raw response accompanies it to
                // setDataCallback.
                InspectionTaskListInTaskDetailBean baseBean=  response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionTaskListInTaskDetailBean> call, Throwable t) {
                // Reached only when no HTTP reply exists, such as on a network error.
                callback.onConnectFail(type,t);
            }
        });
    }
}
