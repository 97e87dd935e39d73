/*
 * Keeps the type tag passed at construction, as the other network implementations do. As written,
 * getList sends no request and invokes no callback, so the caller gets no result.
 */
package com.valvatro.qualityassurancesystem.model.auditfacotry.impl;

import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.auditfacotry.AuditFactoryListModel;

import java.util.Map;

public class AuditFactoryListImpl extends NetworkBaseController implements AuditFactoryListModel {
    private String type;

    public AuditFactoryListImpl(String type) {
        this.type = type;
    }

    @Override
    public void getList(Map<String, Object> map, NetworkConnectCallback callback) {
    }


}
