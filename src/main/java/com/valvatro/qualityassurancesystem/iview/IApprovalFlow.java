/*
 * Single callback whose implementer receives one boolean, isList, when notified.
 */
package com.valvatro.qualityassurancesystem.iview;

public interface IApprovalFlow {
    void onDataResponse(boolean isList);
}
