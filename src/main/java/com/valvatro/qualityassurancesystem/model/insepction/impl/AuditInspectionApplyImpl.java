/*
 * Sends an inspection application result, given as a key-value map, to the server and reports the
 * outcome through a callback. The map becomes a request body through the inherited
 * makeRequestBody, and getHeadMap supplies the headers. The asynchronous Retrofit call then ends
 * in setDataCallback for an HTTP reply or in onConnectFail for a transport error, both carrying
 * the tag given at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.AuditInspectionApplyModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuditInspectionApplyImpl extends NetworkBaseController implements AuditInspectionApplyModel {

    /**
     * Tag set only in the constructor and passed unchanged to both the success and the failure
     * path.
     */
    private  String type;
    public AuditInspectionApplyImpl(String type){
        this.type = type;
    }

    @Override
    public void submitApplyResult(HashMap<String, Object> map, NetworkConnectCallback<BaseBean> callback) {
        // enqueue returns at once and the answer arrives later in one of the two methods below, so
        // the caller must wait for its callback.
        mNetwork.submitInspectionApplyResult(makeRequestBody(map),getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Retrofit calls onResponse for any HTTP reply, and body() is null when the status
                // is not a success, so baseBean may be null here; the raw response is passed along
                // with it.
                BaseBean baseBean = response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // Reached when no HTTP reply was obtained, such as on a network error;
                // setDataCallback is not called on this path.
                callback.onConnectFail(type,t);
            }
        });
    }
}
