/*
 * Fetches the category list. GetList sends only the shared headers, with no request body, through
 * mNetwork.getCategoryList and enqueues the call. The CategoryListBean reply goes to
 * setDataCallback and network failures go to onConnectFail, each under the type tag stored at
 * construction.
 */
package com.valvatro.qualityassurancesystem.model.detection.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.CategoryListBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.detection.GetCategoryListModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCategoryListImpl extends NetworkBaseController implements GetCategoryListModel {

    /**
     * Tag sent with every callback this instance makes.
     */
    private String type;

    public GetCategoryListImpl(String type) {
        this.type = type;
    }

    @Override
    public void GetList(NetworkConnectCallback<BaseBean> callback) {
        // No body is built because the request takes no parameters.
        Call<CategoryListBean> call = mNetwork.getCategoryList(getHeadMap());
        call.enqueue(new Callback<CategoryListBean>() {
            @Override
            public void onResponse(Call<CategoryListBean> call, Response<CategoryListBean> response) {
                // This may be null for non-successful statuses. It is passed on with the response.
                CategoryListBean bean = response.body();
                setDataCallback(bean, callback, type, response);
            }

            @Override
            public void onFailure(Call<CategoryListBean> call, Throwable t) {
                // Runs when the request could not complete at all.
                callback.onConnectFail(type, t);
            }
        });
    }
}
