/*
 * Queues an asynchronous list request keyed by an id on the network client inherited from
 * NetworkBaseController, with headers taken from getHeadMap. Every reply Retrofit delivers goes to
 * setDataCallback and every transport failure goes to the callback's onConnectFail, both labelled
 * with the type tag fixed at construction.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.QualityStandardBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFileStandardListImpl extends NetworkBaseController  implements GetFileStandardListModel {
    /**
     * Label handed back with each result and failure from this instance; set once in the
     * constructor.
     */
    private String type;
    public GetFileStandardListImpl(String type){
        this.type = type;
    }

    @Override
    public void getFileStandardList(String id,NetworkConnectCallback callback) {
        mNetwork.getQualityFileList(id,getHeadMap()).enqueue(new Callback<QualityStandardBean>() {
            @Override
            public void onResponse(Call<QualityStandardBean> call, Response<QualityStandardBean> response) {
                // Retrofit leaves the body null for a non-2xx reply, so setDataCallback may get
                // null here alongside the raw response.
                BaseBean bean = response.body();
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<QualityStandardBean> call, Throwable t) {
                callback.onConnectFail(type,t);
            }
        });
    }

}
