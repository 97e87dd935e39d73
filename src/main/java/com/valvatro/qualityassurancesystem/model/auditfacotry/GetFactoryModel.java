/*
 * Contract that sends an id string together with a map of body fields in one list request and
 * reports through the callback.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface GetFactoryModel {
    void getFactoryList(String id,Map<String, Object> map, NetworkConnectCallback networkConnectCallback);
}
