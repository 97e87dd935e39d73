/*
 * Switches the signed-in user's role on the server. switchMyRole posts the parameter map with the
 * common headers and enqueues the request. The UserBean reply goes to setDataCallback and
 * connection failures go to onConnectFail, both under the type tag set by the constructor.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.SwitchMyRoleModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwitchMyRoleImpl extends NetworkBaseController implements SwitchMyRoleModel {

    /**
     * Tag sent back with each result so the caller can match it to this request.
     */
    private String type;

    public SwitchMyRoleImpl(String type){
        this.type = type;
    }

    @Override
    public void  switchMyRole(HashMap<String, Object> params, NetworkConnectCallback callback){

        // The server's answer to a role switch is parsed as a UserBean.
        Call<UserBean> call = mNetwork.switchMyRole(makeRequestBody(params),getHeadMap());
        call.enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                // The Throwable is passed through unchanged.
                callback.onConnectFail(type, t);
            }
        });

    }

}
