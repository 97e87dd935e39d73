/*
 * Receives the outcome of a request named by method: data with the response, a server error
 * message and code, a connection failure, or token expiry.
 */
package com.valvatro.minisocodelibrary.controller;

import retrofit2.Response;

public interface NetworkConnectCallback<T> {

    /** 成功 */
    void onSuceed(String method, T data, Response response);
    /** 服务器返回结果Code错误 */
    void onGetDataFail(String method, String msg, String code);
    /** 网络访问失败 */
    void onConnectFail(String method, Throwable t);
    /** Token失效 */
    void onTokenOverdue();

}
