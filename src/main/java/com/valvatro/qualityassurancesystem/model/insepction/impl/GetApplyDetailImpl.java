/*
 * Fetches the detail of one inspection application by id and passes the typed
 * InspectionApplyDetailBean to a callback declared for BaseBean. The id goes straight to the
 * service method together with the header map. The reply is handed to the inherited
 * setDataCallback, and transport errors go to onConnectFail, both with the stored tag.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetApplyDetialModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetApplyDetailImpl extends NetworkBaseController implements GetApplyDetialModel {
    /**
     * Tag echoed on success and failure alike.
     */
    private  String  type;
    public  GetApplyDetailImpl(String type){
        this.type=type;
    }

    @Override
    public void getDetail(String id, NetworkConnectCallback<BaseBean> callback) {
        // The id is forwarded unchecked; the call returns before the detail arrives.
        mNetwork.getInspectionApplyDetail(id,getHeadMap()).enqueue(new Callback<InspectionApplyDetailBean>() {
            @Override
            public void onResponse(Call<InspectionApplyDetailBean> call, Response<InspectionApplyDetailBean> response) {
                // Null when the server answers with a non-success status, because no body is
                // parsed then.
                InspectionApplyDetailBean baseBean=response.body();
                setDataCallback(baseBean,callback,type,response);
            }

            @Override
            public void onFailure(Call<InspectionApplyDetailBean> call, Throwable t) {
                // Used when the request produced no HTTP reply at all.
                callback.onConnectFail(type,t);
            }
        });
    }
}
