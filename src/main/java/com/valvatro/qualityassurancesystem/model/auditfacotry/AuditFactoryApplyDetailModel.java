/*
 * Contract for fetching one detail record by id; its callback is typed to
 * AduitFactoryApplyDetailBean rather than BaseBean.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AduitFactoryApplyDetailBean;

public interface AuditFactoryApplyDetailModel {
    void getApplyDetail(String id, NetworkConnectCallback<AduitFactoryApplyDetailBean> callback);
}
