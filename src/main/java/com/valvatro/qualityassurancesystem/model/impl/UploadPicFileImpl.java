/*
 * Uploads one file as a multipart request with a numeric level and reports the parsed result to a
 * callback. The most recent call is kept in a field so that cancle can abort it. Each upload
 * replaces that field, so only the latest upload can be cancelled. Results and failures carry the
 * type tag given at construction.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.UploadFileBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.UploadFileModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPicFileImpl extends NetworkBaseController implements UploadFileModel {
    private String type;
    private Call<UploadFileBean> baseBeanCall;

    public UploadPicFileImpl(String type) {
        this.type = type;
    }

    public void cancle(){
        if(baseBeanCall != null){
            baseBeanCall.cancel();
        }
    }

    @Override
    public void upload(int level , File file,final NetworkConnectCallback<BaseBean> callback){
        // The file goes in a form part named "file" under its own name. The level travels as a
        // separate text/plain part; for example, level 2 is sent as the string "2".
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody key = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(level));

        baseBeanCall = mNetwork.uploadFile(key, part, getHeadMap());
        baseBeanCall.enqueue(new Callback<UploadFileBean>() {
            @Override
            public void onResponse(Call<UploadFileBean> call, Response<UploadFileBean> response) {
                BaseBean userBean = response.body();
                setDataCallback(userBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<UploadFileBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }

}
