/*
 * Declares confirmPlan, which takes a list of AuditManConfirmPlanBean entries and returns void, so
 * callers receive any outcome only through the BaseBean-typed callback.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.AuditManConfirmPlanBean;

import java.util.ArrayList;

public interface AuditManConfirmPlanModel {
    void confirmPlan(ArrayList<AuditManConfirmPlanBean> beans, NetworkConnectCallback<BaseBean> callback);
}
