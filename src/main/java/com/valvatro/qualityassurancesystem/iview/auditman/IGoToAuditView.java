/*
 * Three callbacks, each reporting only a boolean success flag to the implementer.
 */
package com.valvatro.qualityassurancesystem.iview.auditman;

public interface IGoToAuditView {
    void getListRes(boolean success);

    void getSignType(boolean success);

    void getAssistRes(boolean success);
}
