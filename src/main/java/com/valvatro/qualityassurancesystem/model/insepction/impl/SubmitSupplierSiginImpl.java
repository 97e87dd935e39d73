/*
 * Submits supplier signatures by serializing the list of SupplierSiginBean records as one body for
 * mNetwork.sumitSupplierSign. The reply or transport failure reaches the caller's callback with
 * the type tag. It follows the same list-in-one-request pattern as SignInOrSignOutImpl.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SupplierSiginBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SubmitSupplierSignModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubmitSupplierSiginImpl extends NetworkBaseController implements SubmitSupplierSignModel {
    /**
     * Constructor-set tag passed with every success or failure report.
     */
    private String type;

    public SubmitSupplierSiginImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(ArrayList<SupplierSiginBean> supplierSignatureVoList, final NetworkConnectCallback<BaseBean> callback) {
        // Nothing here checks the list for null or emptiness; it is handed to makeRequestBody as
        // is.
        Call<BaseBean> data = mNetwork.sumitSupplierSign(makeRequestBody(supplierSignatureVoList)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean baseBean = (BaseBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Reached when no HTTP response exists; the error goes out unchanged with the tag.
                callback.onConnectFail(type, t);
            }
        });
    }
}
