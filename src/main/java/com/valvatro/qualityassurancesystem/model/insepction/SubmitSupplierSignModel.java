/*
 * Declares submitData, which takes a list of SupplierSiginBean entries; the void return leaves the
 * BaseBean callback as the channel for the result.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.SupplierSiginBean;

import java.util.ArrayList;

public interface SubmitSupplierSignModel {
    void submitData(ArrayList<SupplierSiginBean> list, NetworkConnectCallback<BaseBean> callback);
}
