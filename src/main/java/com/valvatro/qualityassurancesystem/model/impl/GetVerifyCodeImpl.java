/*
 * Requests a verification code from the server using caller-supplied parameters and reports the
 * result to a callback. The map is passed unchanged to makeRequestBody and sent with the common
 * header map. Both success and failure are reported with the type tag fixed at construction.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.GetVerifyCodeModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVerifyCodeImpl extends NetworkBaseController implements GetVerifyCodeModel {
    private String type;

    public GetVerifyCodeImpl(String type) {
        this.type = type;
    }

    @Override
    public void GetCode(HashMap<String, Object> tmp, final NetworkConnectCallback<BaseBean> callback) {
        // GetCode returns at once; the callback is invoked later by Retrofit.
        mNetwork.getVerifyCode( makeRequestBody(tmp),getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean userBean = response.body();
                setDataCallback(userBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
