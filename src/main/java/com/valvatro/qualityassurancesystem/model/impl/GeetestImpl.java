/*
 * Asks the server for Geetest setup data for one user and reports the answer to a callback. The
 * request body is built here from a fixed value and the given user id, then sent with the common
 * header map. The answer arrives asynchronously, and each outcome carries the type tag set at
 * construction.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.GeetestBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeetestImpl extends NetworkBaseController {
    private String type;

    public GeetestImpl(String type) {
        this.type = type;
    }

    public void getGeetestInfo(String userId, final NetworkConnectCallback<BaseBean> callback) {
        // The body always holds exactly two keys: clientType fixed to "native" and the given
        // userId.
        Map<String, Object> allPram = new HashMap<>();
        allPram.put("clientType", "native");
        allPram.put("userId", userId);
        mNetwork.getGeetestInfo((makeRequestBody(allPram)), getHeadMap()).enqueue(new Callback<GeetestBean>() {
            @Override
            public void onResponse(Call<GeetestBean> call, Response<GeetestBean> response) {
                GeetestBean userBean = response.body();
                setDataCallback(userBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<GeetestBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
