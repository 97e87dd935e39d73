/*
 * Contract for uploading one File tagged with an int type, with the result delivered through a
 * BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.io.File;

public interface UploadFileModel {
    public void upload(int type,File file,NetworkConnectCallback<BaseBean> callback);
}
