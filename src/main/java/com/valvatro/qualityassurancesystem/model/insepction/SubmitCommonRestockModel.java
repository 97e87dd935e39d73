/*
 * Declares submitData, which takes a parameter map and a raw-typed callback, so the signature
 * fixes no result type.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SubmitCommonRestockModel {
    void submitData(HashMap<String,Object> map,NetworkConnectCallback callback);
}
