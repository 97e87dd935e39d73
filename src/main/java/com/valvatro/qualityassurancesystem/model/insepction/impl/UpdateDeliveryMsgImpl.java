/*
 * Sends a delivery message update by passing the caller's map through
 * mNetwork.auditManUpdateDeliveryMsg. The BaseBean reply and raw response go to setDataCallback,
 * and a failed connection goes to callback.onConnectFail. Both are tagged with the type from the
 * constructor.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.UpdateDeliveryMsgModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateDeliveryMsgImpl extends NetworkBaseController implements UpdateDeliveryMsgModel {
    /**
     * Set once in the constructor and reported with each outcome.
     */
    private String type;

    public UpdateDeliveryMsgImpl(String type) {
        this.type = type;
    }

    @Override
    public void update(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        // Each update enqueues its own Call; update itself returns immediately.
        Call<BaseBean> data = mNetwork.auditManUpdateDeliveryMsg(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean baseBean = (BaseBean) response.body();
                // The body may be null for a non-2xx reply; the response is forwarded with it.
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
