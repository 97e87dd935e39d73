/*
 * Submits a report via mNetwork.submitReport2EC. The caller's map becomes the request body and the
 * call is enqueued. The BaseBean reply or connection error is then relayed to the callback with
 * the type tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SubmitReport2ECModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitReport2ECImpl extends NetworkBaseController implements SubmitReport2ECModel {
    /**
     * Fixed for the object's life; the callback reads it whenever the call completes.
     */
    private String type;

    public SubmitReport2ECImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        // submitData returns as soon as the call is queued; the caller learns the outcome only
        // through callback.
        Call<BaseBean> data = mNetwork.submitReport2EC(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean baseBean = (BaseBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Exactly one of onResponse and onFailure fires per call, so the callback is told
                // once.
                callback.onConnectFail(type, t);
            }
        });
    }
}
