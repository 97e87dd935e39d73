/*
 * Loads the special inspection apply list. getApplyList wraps the filter map with makeRequestBody,
 * sends it through mNetwork.getSpecialApplyList with the header map, and returns at once. Retrofit
 * later calls back with either a SpecialInspectionApplyBean or a Throwable. These are routed to
 * setDataCallback and callback.onConnectFail respectively.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SpecialInspectionApplyBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SepecialInspectionApplyModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialInspectionApplyImpl extends NetworkBaseController implements SepecialInspectionApplyModel {
    /**
     * Echoed to the callback with each result of this request.
     */
    private String type;

    public SpecialInspectionApplyImpl(String type) {
        this.type = type;
    }

    @Override
    public void getApplyList(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        Call<SpecialInspectionApplyBean> data = mNetwork.getSpecialApplyList(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<SpecialInspectionApplyBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                // The cast succeeds on null too, so a non-2xx reply, whose body is null, passes
                // through as null rather than failing here.
                SpecialInspectionApplyBean baseBean = (SpecialInspectionApplyBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });

    }
}
