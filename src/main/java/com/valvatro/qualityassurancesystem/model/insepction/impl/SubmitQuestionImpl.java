/*
 * Sends a SubmitQuestionRequestBean to mNetwork.submitQuestionData and reports the outcome
 * asynchronously. The BaseBean reply goes through setDataCallback and a transport error through
 * callback.onConnectFail, each tagged with the constructor's type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SubmitQuestionRequestBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SubmitQuestionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitQuestionImpl extends NetworkBaseController implements SubmitQuestionModel {
    private String type;

    public SubmitQuestionImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(SubmitQuestionRequestBean productQuestionDetails, final NetworkConnectCallback<BaseBean> callback) {
        // The request is a typed bean rather than a map; makeRequestBody serializes it and it is
        // sent with the headers from getHeadMap.
        Call<BaseBean> data = mNetwork.submitQuestionData(makeRequestBody(productQuestionDetails)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                // body() is null when the server returns a non-2xx status; the cast keeps that
                // null, and the response travels with it.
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
