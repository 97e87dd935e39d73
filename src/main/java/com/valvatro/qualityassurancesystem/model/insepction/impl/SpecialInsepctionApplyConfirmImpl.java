/*
 * Confirms a special inspection apply by sending the caller's map through
 * mNetwork.qmConfirmSpecialInspectionApply. The reply, read as a plain BaseBean, goes to
 * setDataCallback together with the raw Response. A connection failure goes to
 * callback.onConnectFail instead, and both paths carry the constructor's type tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SpeicalInsectionApplyConfirmModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialInsepctionApplyConfirmImpl extends NetworkBaseController implements SpeicalInsectionApplyConfirmModel {
    private String type;

    public SpecialInsepctionApplyConfirmImpl(String type) {
        this.type = type;
    }

    @Override
    public void confirmApply(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        // Keys and values are not checked here; whatever the map holds is what makeRequestBody
        // serializes.
        Call<BaseBean> data = mNetwork.qmConfirmSpecialInspectionApply(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean baseBean = (BaseBean) response.body();
                // Retrofit runs exactly one of onResponse or onFailure per enqueued call, so the
                // callback gets a single report for each confirmApply.
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
