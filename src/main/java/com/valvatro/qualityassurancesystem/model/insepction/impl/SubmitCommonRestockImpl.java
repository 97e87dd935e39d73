/*
 * Submits a common restock request by sending the caller's map through
 * mNetwork.submitCommonRestock. The answer is routed through setDataCallback, or through
 * callback.onConnectFail when no response arrives. Every report carries the type string given to
 * the constructor.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SubmitCommonRestockModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitCommonRestockImpl extends NetworkBaseController implements SubmitCommonRestockModel {
    private String type;

    public SubmitCommonRestockImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(HashMap<String, Object> requestBody, final NetworkConnectCallback callback) {
        Call<BaseBean> data = mNetwork.submitCommonRestock(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean baseBean = (BaseBean) response.body();
                // A null body, which Retrofit yields for non-2xx statuses, is forwarded here with
                // the response rather than handled locally.
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network or conversion errors end here; with no bean available, only the tag and
                // the Throwable are passed on.
                callback.onConnectFail(type, t);
            }
        });
    }
}
