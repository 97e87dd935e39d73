/*
 * Declares submitData, which takes a parameter map and a raw-typed callback, so the signature
 * leaves the result type unfixed.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SubmitSpecialRestockModel {
    void submitData(HashMap<String, Object> map, NetworkConnectCallback callback);
}
