/*
 * Requests the list of people who can help with an inspection. getList encodes the caller's map
 * with makeRequestBody, adds the shared headers, and enqueues the call through the inherited
 * network interface. The InspectionHelpManListBean body and raw response go to setDataCallback,
 * and a transport failure goes to onConnectFail; both carry the type given at construction.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.GetHelpInspectionManListModel;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取帮忙验货人列表
 */
public class GetInspectionManListImpl extends NetworkBaseController implements GetHelpInspectionManListModel {

    /**
     * Tag passed back unchanged on both the success and failure paths.
     */
    private String type ;

    public GetInspectionManListImpl(String type){

        this.type = type ;
    }
    @Override
    public void getList(HashMap<String, Object> map, final NetworkConnectCallback<BaseBean> callback) {
        // enqueue returns at once, so getList never blocks and the outcome arrives only through
        // the callback.
        Call<InspectionHelpManListBean> call = mNetwork.getInspectionManList(makeRequestBody(map),getHeadMap()) ;
        call.enqueue(new Callback<InspectionHelpManListBean>() {
            @Override
            public void onResponse(Call<InspectionHelpManListBean> call, Response<InspectionHelpManListBean> response) {
                // Retrofit gives a null body for a non-2xx reply, so bean may be null; the raw
                // response is forwarded with it.
                InspectionHelpManListBean bean = response.body() ;
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<InspectionHelpManListBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }
}
