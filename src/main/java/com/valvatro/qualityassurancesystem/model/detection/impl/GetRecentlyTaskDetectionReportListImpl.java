/*
 * Fetches the detection reports of recent tasks. getList sends only the shared headers, with no
 * body, through mNetwork.getRecentlyTaskDectionReportList and enqueues the call. The
 * TestReportBean reply is passed to setDataCallback, and a failed connection to onConnectFail,
 * both with the type tag stored by the constructor.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.GetRecentlyTaskDetectionReportListIModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetRecentlyTaskDetectionReportListImpl extends NetworkBaseController implements GetRecentlyTaskDetectionReportListIModel {

    /**
     * Fixed tag returned to the callback on both paths.
     */
    private String type;

    public GetRecentlyTaskDetectionReportListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getList(NetworkConnectCallback<BaseBean> callback) {
        // Takes no parameters. The server decides which recent reports to return.
        Call<TestReportBean> call = mNetwork.getRecentlyTaskDectionReportList(getHeadMap());
        call.enqueue(new Callback<TestReportBean>() {
            @Override
            public void onResponse(Call<TestReportBean> call, Response<TestReportBean> response) {
                // This is null when the status is not successful.
                TestReportBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<TestReportBean> call, Throwable t) {
                // Reports errors where no HTTP reply came back.
                callback.onConnectFail(type, t);
            }
        });
    }
}
