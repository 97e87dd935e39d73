/*
 * Declares getData with a raw-typed callback, so the signature does not fix the type of the
 * result.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

/**
 * 生成pei单号
 */
public interface MakeECOrderNoModel {
    void getData(NetworkConnectCallback callback);
}
