/*
 * Contract for fetching a list from a map of filter fields, with the result reported through an
 * untyped callback.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface AuditFactoryApplyListModel {
    void getAuditFactoryApplyList(Map<String, Object> map, NetworkConnectCallback networkConnectCallback);
}
