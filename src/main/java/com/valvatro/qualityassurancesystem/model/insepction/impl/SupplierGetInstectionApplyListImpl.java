/*
 * Retrieves an inspection apply list by sending the caller's filter map through
 * mNetwork.supplierGetApplyList. The reply is parsed as an InspectionApplyBean and passed with the
 * raw response to setDataCallback. When no response arrives, callback.onConnectFail gets the error
 * instead. Both paths carry the type tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SupplierGetInstecionApplyListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierGetInstectionApplyListImpl extends NetworkBaseController implements SupplierGetInstecionApplyListModel {
    private String type;

    public SupplierGetInstectionApplyListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getList(HashMap<String, Object> requestBody, final NetworkConnectCallback<BaseBean> callback) {
        // Because the Call is typed InspectionApplyBean, Retrofit's converter parses the reply
        // into that bean before onResponse sees it.
        Call<InspectionApplyBean> data = mNetwork.supplierGetApplyList(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<InspectionApplyBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                // The cast also accepts null, which is what body() returns for a non-2xx status.
                InspectionApplyBean baseBean = (InspectionApplyBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });

    }
}
