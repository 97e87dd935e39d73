/*
 * Declares submitData, which takes a single SubmitQuestionRequestBean instead of a map and returns
 * its outcome through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SubmitQuestionRequestBean;

public interface SubmitQuestionModel {
    void submitData(SubmitQuestionRequestBean requestBean, NetworkConnectCallback<BaseBean> callback);
}
