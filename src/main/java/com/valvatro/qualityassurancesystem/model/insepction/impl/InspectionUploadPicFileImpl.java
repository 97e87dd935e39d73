/*
 * Uploads one picture file as a multipart request with upload progress and lets the latest upload
 * be cancelled. upload wraps the file in a progress-reporting body, adds the id as a text part,
 * enqueues the call and keeps it in baseBeanCall for cancle. Replies go to setDataCallback and
 * failures to onFileUploadConnectFail, tagged with the constructor's type.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import android.util.Log;

import com.valvatro.minisocodelibrary.RetrofitUploadFileRequestBody;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;
import com.valvatro.qualityassurancesystem.bean.UploadFileBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.InspectionUploadFileModel;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传图片
 */
public class InspectionUploadPicFileImpl extends NetworkBaseController implements InspectionUploadFileModel {

    private String type ;

    /**
     * Holds only the most recent upload's call; each upload overwrites it, so cancle cannot reach
     * an earlier one still running.
     */
    private Call<UploadFileBean> baseBeanCall ;

    public InspectionUploadPicFileImpl(String type){
        this.type = type ;
    }


    public void cancle(){
        Log.d("msg", type +"尝试cancle: ");
        // isExecuted is true once enqueue has run, so a call that never started is not cancelled;
        // Retrofit reports a cancelled call through onFailure.
        if (baseBeanCall!=null&&baseBeanCall.isExecuted()){
            baseBeanCall.cancel();
            Log.d("msg", type +"取消成功 ");
        }else {
            Log.d("msg", type +"的baseBeanCall为空 ");
        }
    }

    @Override
    public void upload(int id, File file, final NetworkUploadFileConnectCallback<BaseBean> callback) {

        MediaType mediaType = MediaType.parse("multipart/form-data");
        RequestBody fileBody = RequestBody.create(mediaType, file);

        // 显示上传进度
        RetrofitUploadFileRequestBody fileRequestBody = new RetrofitUploadFileRequestBody(fileBody,callback,type);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),fileRequestBody) ;

        // The id travels as a separate text/plain part; for example, id 7 is sent as the string 7.
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(id));


        // The cast through the raw Call type is unchecked, so the compiler does not verify the
        // body type.
        baseBeanCall = (Call<UploadFileBean>) (Call) mNetwork.inspectionUploadPic(typeBody, part, getHeadMap());
        baseBeanCall.enqueue(new Callback<UploadFileBean>() {
            @Override
            public void onResponse(Call<UploadFileBean> call, Response<UploadFileBean> response) {

                BaseBean bean = response.body() ;
                setDataCallback(bean,callback,type,response);
            }

            @Override
            public void onFailure(Call<UploadFileBean> call, Throwable t) {

                callback.onFileUploadConnectFail(type,t);
            }
        });

    }

}
