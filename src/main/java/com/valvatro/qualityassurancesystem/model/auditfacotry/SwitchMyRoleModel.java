/*
 * Contract for submitting a hash map of fields in one request, with the outcome reported through
 * an untyped callback.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface SwitchMyRoleModel {
    void switchMyRole(HashMap<String, Object> map, NetworkConnectCallback networkConnectCallback);
}
