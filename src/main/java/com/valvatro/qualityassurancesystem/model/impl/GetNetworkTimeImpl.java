/*
 * Fetches the current time from the server and delivers it to a callback under the type tag set at
 * construction. No request body is sent, only the common header map, and the reply arrives
 * asynchronously.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.NetworkTimeBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.GetNetworkTimeModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetNetworkTimeImpl extends NetworkBaseController implements GetNetworkTimeModel {
    private String type;

    public GetNetworkTimeImpl(String type) {
        this.type = type;
    }

    @Override
    public void getTime(final NetworkConnectCallback<BaseBean> callback) {
        mNetwork.getTime(getHeadMap()).enqueue(new Callback<NetworkTimeBean>() {
            @Override
            public void onResponse(Call<NetworkTimeBean> call, Response<NetworkTimeBean> response) {
                // NetworkTimeBean is read through a BaseBean variable, so nothing time-specific is
                // touched here. The callback gets the body as parsed, or null when Retrofit has no
                // body.
                BaseBean userBean = response.body();
                setDataCallback(userBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<NetworkTimeBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
