/*
 * Sends app update information to the server and reports the outcome to a callback tagged with the
 * construction-time type. The UpdateAppMessageBean itself, not a map, is handed to
 * makeRequestBody, and the request goes out with the common header map.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.UpdateAppMessageBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.UpdateAppInfoModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateAppInfoImpl extends NetworkBaseController implements UpdateAppInfoModel {
    private String type;

    public UpdateAppInfoImpl(String type) {
        this.type = type;
    }

    @Override
    public void getVersionInfo(UpdateAppMessageBean updateAppMessageBean, final NetworkConnectCallback<BaseBean> callback) {
        // The reply is read as a plain BaseBean and passed on with the raw response; enqueue makes
        // the call asynchronous.
        mNetwork.updateAppInfo(makeRequestBody(updateAppMessageBean), getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean responseBean = response.body();
                setDataCallback(responseBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
