/*
 * Contract for submitting a map of fields, with the result reported to the supplied callback.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.Map;

public interface AuidtReportApplyPassModel {
    void submitData(Map<String, Object> map, NetworkConnectCallback networkConnectCallback);

}
