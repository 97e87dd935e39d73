/*
 * Declares submitData, which takes a list of SiginDataBean entries; the method returns void, so
 * its outcome comes back through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SiginDataBean;

import java.util.ArrayList;

public interface SignInOrSignOutModel {
    void submitData(ArrayList<SiginDataBean> list, NetworkConnectCallback<BaseBean> callback);
}
