/*
 * Contract for fetching a list filtered by a hash map of conditions, with results reported through
 * an untyped callback.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SupplierListByConditionModel {
    void getSupplierList(HashMap<String, Object> map, NetworkConnectCallback networkConnectCallback);
}
