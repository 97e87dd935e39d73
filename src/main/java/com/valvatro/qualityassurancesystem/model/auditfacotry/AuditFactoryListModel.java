/*
 * Contract for fetching a list from a map of fields, with the result reported through the
 * callback.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface AuditFactoryListModel {
    void getList(Map<String, Object> map, NetworkConnectCallback networkConnectCallback);
}
