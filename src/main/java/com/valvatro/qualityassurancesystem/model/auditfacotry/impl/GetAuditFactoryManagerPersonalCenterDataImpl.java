/*
 * Fetches summary data by sending a hash map of fields, converted by makeRequestBody, together
 * with headers from getHeadMap, through the network client inherited from NetworkBaseController.
 * The call runs asynchronously, so getData returns at once. The parsed body and raw response go to
 * setDataCallback, while transport or conversion failures reach the callback's onConnectFail. Both
 * paths pass the type string fixed in the constructor, so the receiver can tell which request
 * answered.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryManagerPersonalCenterBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.GetAuditFactoryManagerPersonalCenterDataModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAuditFactoryManagerPersonalCenterDataImpl extends NetworkBaseController implements GetAuditFactoryManagerPersonalCenterDataModel {
    /**
     * Label handed back with each result and failure from this instance.
     */
    private String type;

    public GetAuditFactoryManagerPersonalCenterDataImpl(String type) {
        this.type = type;
    }

    @Override
    public void getData(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        mNetwork.getAuditFactoryManagerCenterData(makeRequestBody(map), getHeadMap()).enqueue(new Callback<AuditFactoryManagerPersonalCenterBean>() {
            @Override
            public void onResponse(Call<AuditFactoryManagerPersonalCenterBean> call, Response<AuditFactoryManagerPersonalCenterBean> response) {
                // For a non-2xx reply Retrofit gives a null body, which is still passed on with
                // the response.
                AuditFactoryManagerPersonalCenterBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<AuditFactoryManagerPersonalCenterBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
