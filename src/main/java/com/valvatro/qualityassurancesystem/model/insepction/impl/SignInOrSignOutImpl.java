/*
 * Submits a list of SiginDataBean signature records in one request via mNetwork.sginInOrSignOut.
 * makeRequestBody serializes the whole list and getHeadMap supplies the headers. The BaseBean
 * reply, or the transport error, is reported to the caller's callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SiginDataBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.SignInOrSignOutModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInOrSignOutImpl extends NetworkBaseController implements SignInOrSignOutModel {
    private String type;

    public SignInOrSignOutImpl(String type) {
        this.type = type;
    }

    @Override
    public void submitData(ArrayList<SiginDataBean> signtureInfoVoList, final NetworkConnectCallback<BaseBean> callback) {
        // The list goes out as a single body rather than one request per item; nothing here checks
        // it for null or emptiness first.
        Call<BaseBean> data = mNetwork.sginInOrSignOut(makeRequestBody(signtureInfoVoList)
                , getHeadMap());
        data.enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call call, Response response) {
                BaseBean baseBean = (BaseBean) response.body();
                setDataCallback(baseBean, callback, type, response);

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // onFailure covers errors where no HTTP response exists, such as a lost connection
                // or a reply that could not be converted; the Throwable is forwarded unchanged
                // with the type tag.
                callback.onConnectFail(type, t);
            }
        });
    }
}
