/*
 * Posts a page-view tracking map to the server and ignores the result. Because the default enqueue
 * is used, a failure still shows a toast from BasePresenter.
 */
package com.valvatro.qualityassurancesystem.presenter;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.controller.NetworkCallBackInterface;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class BuryingPointPresenter extends BasePresenter {

    public void userPVCollector(Map<String, Object> map) {
        Call call = mNetwork.userPVCollector(makeRequestBody(map), getHeadMap());
        enqueue(call, new NetworkCallBackInterface() {
            @Override
            public void onSucceed(BaseBean baseBean, Response response) {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });
    }
}
