/*
 * Submits a special restock request through mNetwork.submitSpecialRestock, following the same
 * steps as SubmitCommonRestockImpl except for the endpoint. The map is serialized and the call
 * runs asynchronously. setDataCallback or callback.onConnectFail then receives the outcome with
 * the type tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SubmitSpecialRestockModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitSpecialRestockImpl extends NetworkBaseController implements SubmitSpecialRestockModel {
    private String type;

    public SubmitSpecialRestockImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(HashMap<String, Object> requestBody, final NetworkConnectCallback callback) {
        Call<BaseBean> data = mNetwork.submitSpecialRestock(makeRequestBody(requestBody)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status gives a null body here; it is still forwarded together with the
                // response.
                BaseBean baseBean = (BaseBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
