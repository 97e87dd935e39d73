/*
 * Posts a JSON report body to the QMsubmitAuditReport endpoint of mNetwork with the shared header
 * map, asynchronously through Retrofit. The outcome goes to the caller's callback, tagged with the
 * type given at construction.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.SubmitAuditReportModel;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Submits a passed test report: the reports' SKUs with their judgements go to QMsubmitAuditReport.
 */
public class SubmitAduitReportImpl extends NetworkBaseController implements SubmitAuditReportModel {
    /**
     * Echoed back on both the response path and onConnectFail.
     */
    private String type;

    public SubmitAduitReportImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(JSONObject object, NetworkConnectCallback<BaseBean> callback) {
        // The JSONObject is sent as its own text; Gson would write its inner fields instead.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), object.toString());
        // enqueue returns at once; on Android, Retrofit runs the callbacks on the main thread by
        // default.
        Call<BaseBean> call = mNetwork.QMsubmitAuditReport(body, getHeadMap());
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // body() is null for a non-2xx response; that null is passed on together with the
                // Response.
                BaseBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Network and conversion errors land here, and the callback gets the type and the
                // Throwable.
                callback.onConnectFail(type, t);
            }
        });
    }
}
