/*
 * Contract for fetching a list from a hash map of query fields, with results delivered through the
 * supplied callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetAuditFactoryReportModel {
    void getAuditFactoryReportList(HashMap<String,Object> map, NetworkConnectCallback networkConnectCallback);
}
