package com.valvatro.minisocodelibrary.controller;

import retrofit2.Response;

public interface NetworkUploadFileConnectCallback<T> {

    /**
     * 成功
     */
    void onFileUploadSuceed(String method, T data, Response response);
    /**
     * 服务器返回结果Code错误
     */
    void onFileUploadGetDataFail(String method, String msg);
    /**
     * 网络访问失败
     */
    void onFileUploadConnectFail(String method, Throwable t);
    /**
     * Token失效
     */
    void onTokenOverdue();
    /**
     * 更新上传文件信息
     * @param method
     * @param total     总大小
     * @param current   当前上传长度
     */
    void updateUploadState(String method, long total, long current);

}
