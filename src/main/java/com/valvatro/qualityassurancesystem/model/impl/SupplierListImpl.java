/*
 * Requests the supplier list using caller-supplied parameters and reports the parsed SupplierBean
 * to a callback. The map becomes the request body and the common header map is attached. Both a
 * received response and a transport failure are reported with the type tag fixed at construction.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SupplierBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.SupplierListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierListImpl extends NetworkBaseController implements SupplierListModel {
    private String type;

    public SupplierListImpl(String type) {
        this.type = type;
    }


    @Override
    public void getSupplierList(HashMap<String, Object> tmp, final NetworkConnectCallback callback) {
        mNetwork.getSupplierList(makeRequestBody(tmp), getHeadMap()).enqueue(new Callback<SupplierBean>() {
            @Override
            public void onResponse(Call<SupplierBean> call, Response<SupplierBean> response) {
                // The body is passed on even when null, together with the raw response, so
                // setDataCallback decides how to treat it.
                SupplierBean userBean = response.body();
                setDataCallback(userBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<SupplierBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
