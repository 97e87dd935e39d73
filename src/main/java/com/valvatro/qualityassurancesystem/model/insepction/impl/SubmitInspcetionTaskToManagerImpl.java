/*
 * Submits an inspection task to a manager by serializing one InspectionTaskDetailBean.DataBean as
 * the body of mNetwork.submitTaskToManager. The reply is read as a BaseBean and passed to
 * setDataCallback with the raw response and the type tag. A failed connection goes to
 * callback.onConnectFail. It takes the same DataBean type that SaveTaskImpl sends to saveTask, but
 * uses a different endpoint and a plain BaseBean reply type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SubmitInspcectionTaskToManagerModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitInspcetionTaskToManagerImpl extends NetworkBaseController implements SubmitInspcectionTaskToManagerModel {
    /**
     * Tag reported back with each outcome of the call.
     */
    private String type;

    public SubmitInspcetionTaskToManagerImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(InspectionTaskDetailBean.DataBean productSkuDetails, final NetworkConnectCallback<BaseBean> callback) {
        // The whole DataBean is sent as given; no fields are filtered or validated before
        // makeRequestBody.
        Call<BaseBean> data = mNetwork.submitTaskToManager(makeRequestBody(productSkuDetails)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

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
