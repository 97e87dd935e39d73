/*
 * Two callbacks, each passing one success flag: fetching, then committing.
 */
package com.valvatro.qualityassurancesystem.iview.auditman;

public interface IAuditTripDetailView {
    void getAuditTripDetail(boolean success);

    void commitAuditTrip(boolean success);
}
