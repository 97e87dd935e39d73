/*
 * Logs the user out on the server by sending the given token, and only logs the outcome. Unlike
 * the other classes here, it does not extend NetworkBaseController: it takes the network interface
 * from the application at construction and sends no header map. It reports to no callback, so
 * callers cannot learn whether logout succeeded.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import android.util.Log;

import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.controller.NetworkIConnectInterface;
import com.valvatro.qualityassurancesystem.model.LoginOutModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginOutImpl implements LoginOutModel {

    private final NetworkIConnectInterface networkIConnectInterface;

    public LoginOutImpl() {
        networkIConnectInterface = QualityAssuranceSystemApplication.getmNetworkInterface();
    }

    /**
     * 退出登录
     */
    @Override
    public void loginOut(String token) {

        networkIConnectInterface.loginOut(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("msg", "退出登录: "+response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("msg", "退出登录失败: " + t.getMessage());
            }
        });
    }
}
