/*
 * Loads a list of applications from the server through the service method getExamineOne, with
 * query values in a map, and relays the result through a callback. The reply is typed
 * InspectionApplyBean and held as BaseBean, which the assignment shows is a supertype. It then
 * goes to setDataCallback, and transport errors go to onConnectFail, each with the constructor's
 * tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetCommonApplicationListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCommonApplicationListImpl extends NetworkBaseController implements GetCommonApplicationListModel {
    /**
     * Tag passed back unchanged on both callback paths.
     */
    private String type;
    public GetCommonApplicationListImpl(String type){
            this.type = type;

    }

    @Override
    public void getApplicationList(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // Asynchronous; getApplicationList returns before any data exists, so results come only
        // through the callback.
        mNetwork.getExamineOne(makeRequestBody(map),getHeadMap()).enqueue(new Callback<InspectionApplyBean>() {
            @Override
            public void onResponse(Call<InspectionApplyBean> call, Response<InspectionApplyBean> response) {
                // The widening assignment compiles because InspectionApplyBean extends BaseBean;
                // the value is null on an unsuccessful status.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionApplyBean> call, Throwable t) {
                // Transport errors report the Throwable with the same tag, and setDataCallback is
                // not called.
                callback.onConnectFail(type,t);
            }
        });
    }
}
