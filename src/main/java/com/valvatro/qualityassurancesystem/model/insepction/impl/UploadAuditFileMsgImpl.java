/*
 * Sends a list of inspection picture entries to the audit-file upload endpoint and hands the
 * outcome to the caller's NetworkConnectCallback. Each success and failure is tagged with the type
 * string given at construction, so one callback can tell several requests apart.
 */
package com.valvatro.qualityassurancesystem.model.insepction.impl;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionUploadPicBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.insepction.UploadAuidtFileMsgModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadAuditFileMsgImpl extends NetworkBaseController implements UploadAuidtFileMsgModel {

    /**
     * Tag passed back on both success and failure. It is fixed for the life of the instance.
     */
    private String type;

    public UploadAuditFileMsgImpl(String type) {
        this.type = type;
    }

    @Override
    public void uploadData(ArrayList<InspectionUploadPicBean.DataBean> piclist, NetworkConnectCallback<BaseBean> auditFileMsgImplNetworkConnectCallback) {
        // The list becomes the request body via makeRequestBody. The cast through raw Callback
        // lets a callback typed for InspectionUploadPicBean be passed where Callback<BaseBean> is
        // declared.
        mNetwork.uploadAuditFileMsg(makeRequestBody(piclist), getHeadMap()).enqueue((Callback<BaseBean>) (Callback) new Callback<InspectionUploadPicBean>() {
            @Override
            public void onResponse(Call<InspectionUploadPicBean> call, Response<InspectionUploadPicBean> response) {
                BaseBean baseBean = response.body();
                // The body is widened to BaseBean and handed, with the raw response, to
                // setDataCallback from NetworkBaseController.
                setDataCallback(baseBean, auditFileMsgImplNetworkConnectCallback, type, response);
            }

            @Override
            public void onFailure(Call<InspectionUploadPicBean> call, Throwable t) {
                auditFileMsgImplNetworkConnectCallback.onConnectFail(type, t);
            }
        });
    }
}
