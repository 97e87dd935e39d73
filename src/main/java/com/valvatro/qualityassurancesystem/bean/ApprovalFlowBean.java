/*
 * Holds one log record in public fields with no accessors; logKind is a boxed Integer and may be
 * null.
 */
package com.valvatro.qualityassurancesystem.bean;

public class ApprovalFlowBean {

    public String createDate;
    public String goodsLogId;
    public Integer logKind;
    public String logNote;
    public String orderId;
    public String taskId;
    public String uid;
    public String uname;
}
