/*
 * Holds one submission for a restock or special-inspection application. It is built by one of two
 * factories, which differ in how they fill the goods quantity. The restock factory stores the
 * quantity passed in, while the special factory sets it to null, replacing the "3000" field
 * default. Neither factory sets the return quantity, audit apply id or the two report int fields,
 * so those stay null or 0 unless their setters are called afterwards.
 */
package com.valvatro.qualityassurancesystem.bean;

public class CommonRestockOrSpecialInspectionApplySubmitBean {
    /**
     * Int codes for accept (1) and not accept (0), kept as public constants.
     */
    public static final int ACCEPT = 1;
    public static final int NO_ACCEPT = 0;

    /**
     * applyGoodsId : 1
     * applyGoodsNote : 无备注
     * applyGoodsNum : 3000
     * <p>
     * goodsAudit : 0： 全部退货,1: 全部上架 2: 部份申退，部份上架,3: 部份补货，全部上架
     * applyReturnGoodsNum : 0
     * auditApplyId : ""
     * reportCheckAcceptResult : 是否是全接受或全不接受
     * reportKeepRecord : 是否保持现状
     **/
    private String applyGoodsId;
    private String applyGoodsNote;
    /**
     * Default quantity string "3000" on every new instance. makeSpecialApplySubmitBean overwrites
     * it with null, while makeRestockSubmitBean overwrites it with its argument.
     */
    private String applyGoodsNum = "3000";
    /**
     * Stored as given with no check that it is one of the codes listed above.
     */
    private int goodsAudit;
    /**
     * Left null by both factories, so it must be set afterwards if needed.
     */
    private String applyReturnGoodsNum;
    private String auditApplyId;
    /**
     * Both report ints read 0 unless set, since neither factory touches them.
     */
    private int reportCheckAcceptResult;
    private int reportKeepRecord;

    public String getApplyGoodsId() {
        return applyGoodsId;
    }

    public void setApplyGoodsId(String applyGoodsId) {
        this.applyGoodsId = applyGoodsId;
    }

    public String getApplyGoodsNote() {
        return applyGoodsNote;
    }

    public void setApplyGoodsNote(String applyGoodsNote) {
        this.applyGoodsNote = applyGoodsNote;
    }

    public String getApplyGoodsNum() {
        return applyGoodsNum;
    }

    public void setApplyGoodsNum(String applyGoodsNum) {
        this.applyGoodsNum = applyGoodsNum;
    }

    public int getGoodsAudit() {
        return goodsAudit;
    }

    public void setGoodsAudit(int goodsAudit) {
        this.goodsAudit = goodsAudit;
    }

    public String getApplyReturnGoodsNum() {
        return applyReturnGoodsNum;
    }

    public void setApplyReturnGoodsNum(String applyReturnGoodsNum) {
        this.applyReturnGoodsNum = applyReturnGoodsNum;
    }

    public String getAuditApplyId() {
        return auditApplyId;
    }

    public void setAuditApplyId(String auditApplyId) {
        this.auditApplyId = auditApplyId;
    }

    public int getReportCheckAcceptResult() {
        return reportCheckAcceptResult;
    }

    public void setReportCheckAcceptResult(int reportCheckAcceptResult) {
        this.reportCheckAcceptResult = reportCheckAcceptResult;
    }

    public int getReportKeepRecord() {
        return reportKeepRecord;
    }

    public void setReportKeepRecord(int reportKeepRecord) {
        this.reportKeepRecord = reportKeepRecord;
    }

    /**
     * Fills id, note, quantity and audit code from the arguments. For example,
     * makeRestockSubmitBean("1", 1, "500", "ok") gives applyGoodsNum "500" and goodsAudit 1, while
     * the return quantity and auditApplyId stay null and the report ints stay 0.
     */
    public static CommonRestockOrSpecialInspectionApplySubmitBean makeRestockSubmitBean(String applyGoodsId, int goodsAudit, String applyGoodsNum, String applyGoodsNote) {
        CommonRestockOrSpecialInspectionApplySubmitBean bean = new CommonRestockOrSpecialInspectionApplySubmitBean();
        bean.setApplyGoodsId(applyGoodsId);
        bean.setApplyGoodsNote(applyGoodsNote);
        bean.setApplyGoodsNum(applyGoodsNum);
        bean.setGoodsAudit(goodsAudit);
        return bean;
    }

    /**
     * Same as the restock factory except that applyGoodsNum is set to null rather than left at
     * "3000". A special submission built here therefore never carries a quantity.
     */
    public static CommonRestockOrSpecialInspectionApplySubmitBean makeSpecialApplySubmitBean(String applyGoodsId, int goodsAudit, String applyGoodsNote) {
        CommonRestockOrSpecialInspectionApplySubmitBean bean = new CommonRestockOrSpecialInspectionApplySubmitBean();
        bean.setApplyGoodsId(applyGoodsId);
        bean.setApplyGoodsNote(applyGoodsNote);
        bean.setApplyGoodsNum(null);
        bean.setGoodsAudit(goodsAudit);
        return bean;
    }
}
