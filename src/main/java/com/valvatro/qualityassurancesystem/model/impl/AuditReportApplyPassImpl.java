/*
 * Sends an audit report apply state to the server and forwards the result to the caller's
 * callback. The type given to the constructor is stored once and passed on both the success path
 * and the failure path, so the callback can tell which request it is hearing from. The request
 * runs asynchronously through enqueue, so submitData returns before any callback fires.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.AuidtReportApplyPassModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditReportApplyPassImpl extends NetworkBaseController implements AuidtReportApplyPassModel {
    private String type;

    public AuditReportApplyPassImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(Map<String, Object> tmp, final NetworkConnectCallback callback) {
        mNetwork.submitAuditReportApplyState((makeRequestBody(tmp)), getHeadMap()).enqueue(new Callback<BaseBean>() {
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
