/*
 * Submits a change audit time apply. The map given to submit is serialized and sent via
 * mNetwork.changeAuditTimeApply. The BaseBean reply or connection error is reported to the
 * callback along with the stored type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SubmitChangeTimeModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitChangeTimeImpl extends NetworkBaseController implements SubmitChangeTimeModel {
    /**
     * Set only in the constructor; the anonymous callback reads it when the response arrives,
     * after submit has already returned.
     */
    private String type;

    public SubmitChangeTimeImpl(String type) {
        this.type = type;
    }

    @Override
    public void submit(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        // Each submit enqueues a fresh Call, since Retrofit allows a Call to run only once.
        Call<BaseBean> data = mNetwork.changeAuditTimeApply(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                // The raw Response is passed alongside the possibly null body, so setDataCallback
                // receives the response as well as the parsed bean.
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
