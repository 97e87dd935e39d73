/*
 * Saves an inspection task by sending one InspectionTaskDetailBean.DataBean through
 * mNetwork.saveTask. The body comes from makeRequestBody and the headers from getHeadMap, both
 * inherited from NetworkBaseController. The call runs asynchronously, and its outcome reaches the
 * caller's NetworkConnectCallback tagged with the type given at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SaveTaskModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SaveTaskImpl extends NetworkBaseController implements SaveTaskModel {
    /**
     * Set once in the constructor and handed back with every success or failure report.
     */
    private String type;

    public SaveTaskImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(InspectionTaskDetailBean.DataBean productSkuProgressList, final NetworkConnectCallback<BaseBean> callback) {
        // A new Call is built on each invocation, so repeated saves never share one Call;
        // submitData returns before the server answers.
        Call<InspectionTaskDetailBean> data = mNetwork.saveTask(makeRequestBody(productSkuProgressList)
                , getHeadMap());
        data.enqueue(new Callback<InspectionTaskDetailBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean baseBean = (BaseBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
