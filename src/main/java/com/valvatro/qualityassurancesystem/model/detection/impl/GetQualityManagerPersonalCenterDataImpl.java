/*
 * Loads the data for the quality manager's personal center. getData turns the HashMap into a
 * request body, adds the shared headers and enqueues mNetwork.getQMCenterData. The
 * QualityManagerCenterBean reply goes through setDataCallback. Connection failures go to
 * onConnectFail. Both are tagged with the type string fixed at construction.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.QualityManagerCenterBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.GetQualityManagerPersonalCenterDataModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetQualityManagerPersonalCenterDataImpl extends NetworkBaseController implements GetQualityManagerPersonalCenterDataModel {

    /**
     * Tag reported to the callback for this request's results.
     */
    private String type;

    public GetQualityManagerPersonalCenterDataImpl(String type) {
        this.type = type;
    }

    @Override
    public void getData(HashMap<String, Object> params, NetworkConnectCallback<BaseBean> callback) {
        // The call runs asynchronously after enqueue, so getData returns before any data is
        // loaded.
        Call<QualityManagerCenterBean> call = mNetwork.getQMCenterData(makeRequestBody(params), getHeadMap());
        call.enqueue(new Callback<QualityManagerCenterBean>() {
            @Override
            public void onResponse(Call<QualityManagerCenterBean> call, Response<QualityManagerCenterBean> response) {
                // On an unsuccessful status the body is null. It is forwarded unchanged with the
                // full response.
                QualityManagerCenterBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<QualityManagerCenterBean> call, Throwable t) {
                // Transport failures bypass setDataCallback entirely.
                callback.onConnectFail(type, t);
            }
        });
    }
}
