/*
 * A typed success-or-error callback for one request's parsed BaseBean result.
 */
package com.valvatro.qualityassurancesystem.controller;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import retrofit2.Response;

public interface NetworkCallBackInterface<T extends BaseBean> {
    void onSucceed(T data, Response response);

    void onFail(Throwable error);
}
