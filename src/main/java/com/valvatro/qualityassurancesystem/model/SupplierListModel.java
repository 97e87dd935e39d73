/*
 * Contract for fetching a list from a hash map of query fields, with results reported through the
 * supplied callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SupplierListModel {
    void getSupplierList(HashMap<String,Object> map, NetworkConnectCallback networkConnectCallback);
}
