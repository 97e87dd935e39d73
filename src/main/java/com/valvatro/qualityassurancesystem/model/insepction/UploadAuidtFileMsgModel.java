/*
 * Declares uploadData, which takes a list of InspectionUploadPicBean.DataBean entries rather than
 * files; its outcome reaches the caller through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.InspectionUploadPicBean;

import java.util.ArrayList;

public interface UploadAuidtFileMsgModel {
    void uploadData(ArrayList<InspectionUploadPicBean.DataBean> list, NetworkConnectCallback<BaseBean> callback);

}
