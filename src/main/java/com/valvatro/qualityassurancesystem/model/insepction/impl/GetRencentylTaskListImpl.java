/*
 * Fetches two recent-task lists from one object: getReportList requests recent inspection reports
 * and getApplyList recent inspection applications. Each method encodes its map with
 * makeRequestBody, adds the shared headers, and enqueues the call. It then routes the body and raw
 * response to setDataCallback, or a failure to onConnectFail. Both methods use the same type tag,
 * so a callback shared between them cannot tell the two results apart by tag alone.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetRecentlyTaskListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取最近任务数据列表
 */
public class GetRencentylTaskListImpl extends NetworkBaseController implements GetRecentlyTaskListModel {

    /**
     * Shared by both requests and fixed at construction.
     */
    private String type;

    public GetRencentylTaskListImpl(String type) {

        this.type = type;
    }

    //验货报告
    @Override
    public void getReportList(HashMap<String, Object> map, final NetworkConnectCallback<BaseBean> callback) {

        Call<InspectionReportListBean> call = mNetwork.getInspectionRecentlyReportTaskList(makeRequestBody(map), getHeadMap());
        call.enqueue(new Callback<InspectionReportListBean>() {
            @Override
            public void onResponse(Call<InspectionReportListBean> call, Response<InspectionReportListBean> response) {
                // Held as BaseBean because InspectionReportListBean is a subtype; the object
                // passed on is the same one.
                BaseBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<InspectionReportListBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }

    //验货单申请
    @Override
    public void getApplyList(HashMap<String, Object> map, final NetworkConnectCallback<BaseBean> callback) {
        // The application list uses its own endpoint and the InspectionApplyBean result type; the
        // map is encoded the same way as for reports.
        Call<InspectionApplyBean> call = mNetwork.getInspectionRecentlyApplyTaskList(makeRequestBody(map), getHeadMap());
        call.enqueue(new Callback<InspectionApplyBean>() {
            @Override
            public void onResponse(Call<InspectionApplyBean> call, Response<InspectionApplyBean> response) {
                InspectionApplyBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<InspectionApplyBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
