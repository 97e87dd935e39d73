/*
 * Pairs an apply id string with an int audit code through plain getters and setters; values that
 * are never set read as null and 0.
 */
package com.valvatro.qualityassurancesystem.bean;

public class AuditManConfirmPlanBean {
    private String applyId;
    private int audit;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public int getAudit() {
        return audit;
    }

    public void setAudit(int audit) {
        this.audit = audit;
    }
}
