/*
 * Declares confirmApply, which takes a string-to-object parameter map; it returns nothing, so its
 * outcome reaches callers through the BaseBean callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SpeicalInsectionApplyConfirmModel {
    void confirmApply(HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
