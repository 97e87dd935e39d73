/*
 * Contract for returning a test report, with a HashMap of parameters and a raw-typed callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface ReturnTestReportModel {
    void returnTestReport(HashMap<String, Object> params, NetworkConnectCallback callback);
}
