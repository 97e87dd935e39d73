/*
 * Declares upload, which takes an int inspectionType and a File and reports through a
 * NetworkUploadFileConnectCallback, not through NetworkConnectCallback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;

import java.io.File;

public interface InspectionUploadFileModel {
    void upload(int inspectionType, File pic, NetworkUploadFileConnectCallback<BaseBean> callback);
}
