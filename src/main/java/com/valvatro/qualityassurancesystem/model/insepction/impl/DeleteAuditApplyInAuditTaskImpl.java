/*
 * Asks the server to remove an application from an audit task, with the identifying values in a
 * map, and reports the result through a callback. makeRequestBody and getHeadMap, inherited from
 * NetworkBaseController, build the request. The asynchronous outcome goes to setDataCallback or
 * onConnectFail along with the stored tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.DeleteAuditApplyInAuditTaskModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAuditApplyInAuditTaskImpl extends NetworkBaseController implements DeleteAuditApplyInAuditTaskModel {
    /**
     * Set once in the constructor and echoed on both callback paths.
     */
    private  String type;
    public  DeleteAuditApplyInAuditTaskImpl(String type){
        this.type=type;
    }

    @Override
    public void deleteTask(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // Nothing here checks the map before sending, so the server receives whatever keys the
        // caller supplied.
        mNetwork.deleteApplyInTask(makeRequestBody(map),getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // May be null when the delete is rejected with a non-success status; the response
                // is passed on so the status stays available.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A transport error means the request may or may not have reached the server, and
                // this path reports only the Throwable.
                callback.onConnectFail(type,t);
            }
        });
    }
}
