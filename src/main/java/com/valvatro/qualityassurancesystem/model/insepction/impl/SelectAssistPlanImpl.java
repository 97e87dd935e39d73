/*
 * Fetches an assist plan man list. The caller's key-value map is turned into a request body and
 * sent through mNetwork.getAssistPlanManList with the shared header map. The parsed
 * AssistPlanManListBean is then handed to setDataCallback. Transport failures skip setDataCallback
 * and go straight to callback.onConnectFail.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AssistPlanManListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SelectAssistPlanModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAssistPlanImpl extends NetworkBaseController implements SelectAssistPlanModel {
    /**
     * Caller-chosen tag that goes with every outcome reported to the callback, whether success or
     * failure.
     */
    private String type;

    public SelectAssistPlanImpl(String type) {
        this.type = type;
    }

    @Override
    public void selectAssistPlan(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        Call<AssistPlanManListBean> data = mNetwork.getAssistPlanManList(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<AssistPlanManListBean>() {

            @Override
            public void onResponse(Call<AssistPlanManListBean> call, Response<AssistPlanManListBean> response) {
                // Retrofit leaves body() null when the HTTP status is not 2xx, so baseBean can be
                // null here; the full response goes to setDataCallback alongside it.
                AssistPlanManListBean baseBean = response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call<AssistPlanManListBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
