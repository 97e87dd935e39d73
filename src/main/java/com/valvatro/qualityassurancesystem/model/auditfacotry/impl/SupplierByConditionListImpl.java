/*
 * Looks up suppliers that match the conditions in a parameter map. getSupplierList posts the map
 * as a request body with the common headers through mNetwork.getSupplierListBySomeCondition and
 * enqueues the call. The SupplierBean reply, or the failure, reaches the caller's callback under
 * the type tag given at construction.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SupplierBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.SupplierListByConditionModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupplierByConditionListImpl extends NetworkBaseController implements SupplierListByConditionModel {


    /**
     * Stays fixed for the object's lifetime, so one instance always reports under the same tag.
     */
    private String type;

    public SupplierByConditionListImpl(String type){
        this.type = type;
    }

    @Override
    public void getSupplierList(HashMap<String, Object> params, NetworkConnectCallback callback) {

        Call<SupplierBean> call = mNetwork.getSupplierListBySomeCondition(makeRequestBody(params),getHeadMap());
        call.enqueue(new Callback<SupplierBean>() {
            @Override
            public void onResponse(Call<SupplierBean> call, Response<SupplierBean> response) {
                // This may be null on an unsuccessful status. It is forwarded as is.
                SupplierBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<SupplierBean> call, Throwable t) {
                // Transport errors skip setDataCallback and go straight to onConnectFail.
                callback.onConnectFail(type, t);
            }
        });
    }
}
