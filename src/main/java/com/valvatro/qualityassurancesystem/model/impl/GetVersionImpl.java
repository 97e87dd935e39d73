/*
 * Looks up version information for a given version string and hands the parsed VersionBean to a
 * callback tagged with the construction-time type. Both outcomes go to the same callback: a
 * response through setDataCallback, a transport failure through onConnectFail.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.VersionBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.GetVersionModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVersionImpl extends NetworkBaseController implements GetVersionModel {
    private String type;

    public GetVersionImpl(String type) {
        this.type = type;
    }

    @Override
    public void getVersionInfo(String version, final NetworkConnectCallback<BaseBean> callback) {
        // Unlike the other requests in this package, this call passes only the version string,
        // with no request body and no header map.
        mNetwork.getVersionInfo(version).enqueue(new Callback<VersionBean>() {
            @Override
            public void onResponse(Call<VersionBean> call, Response<VersionBean> response) {
                VersionBean userBean = response.body();
                setDataCallback(userBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<VersionBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
