/*
 * Contract for submitting a map of fields, with success or failure reported through the supplied
 * callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface LoginModel {
    void goToLogin(Map<String, Object> map, NetworkConnectCallback networkConnectCallback);
}
