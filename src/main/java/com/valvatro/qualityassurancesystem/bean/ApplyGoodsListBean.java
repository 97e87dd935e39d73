/*
 * Holds one goods line of an application as a mutable, serializable bean whose getters and setters
 * only store and return values. Its goods field links to a GoodsBean, and serializing this line
 * also serializes that object, which must itself be serializable at runtime. Most counts are ints
 * defaulting to 0, but maxAllowReturnNum and allowApplyNum are kept as text. ApplyBean holds these
 * lines in its applyGoodsList.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

public class ApplyGoodsListBean implements Serializable {

    private String applyGoodsId;
    /**
     * Stored separately from the enclosing ApplyBean, and nothing here keeps it matching the
     * application whose list contains this line.
     */
    private String applyId;
    private int checkSkuNum;
    private String checkSkuNumId;
    private String createDate;
    private String followKind;
    /**
     * Null until set; getGoods returns the same instance, so edits made through it change this
     * line's goods.
     */
    private GoodsBean goods;
    private int goodsCheckNum;
    private String haveRepState;
    /**
     * Held as a String while reportReturnNum is an int, so comparing the two needs parsing.
     * Integer.parseInt throws NumberFormatException for null or non-numeric text.
     */
    private String maxAllowReturnNum;
    private String produceDate;
    private String qualityKind;
    private int qualityReport;
    private String remainId;
    private int remainNum;
    private String reportArea;
    private String reportRealBatch;
    private int reportReturnNum;
    private String reportSkucode;
    private String reportSupplierCode;
    /**
     * Independent of goodsCheckNum; setting one never updates the other.
     */
    private int systemGoodsCheckNum;
    private String twoCode;
    /**
     * Both flags are ints rather than booleans, so any int value is stored unchanged.
     */
    private int isNewGoods;
    private int isSample;
    /**
     * agState and agStateReturn are separate fields, and setting one leaves the other as it was.
     */
    private int agState;
    private int agStateReturn;
    private int agBatchNum;
    private String agBatch;
    private String agSupplierId;
    private String agTaskId;
    private String applyGoodsNote;
    /**
     * Text, like maxAllowReturnNum, so any numeric use must parse it and handle null or empty
     * values.
     */
    private String allowApplyNum;
    private int advanceState;

    /**
     * Returns 0 when never set, the same as an explicit zero.
     */
    public int getAdvanceState() {
        return advanceState;
    }

    public void setAdvanceState(int advanceState) {
        this.advanceState = advanceState;
    }

    public String getAllowApplyNum() {
        return allowApplyNum;
    }

    public void setAllowApplyNum(String allowApplyNum) {
        this.allowApplyNum = allowApplyNum;
    }

    public String getApplyGoodsNote() {
        return applyGoodsNote;
    }

    public void setApplyGoodsNote(String applyGoodsNote) {
        this.applyGoodsNote = applyGoodsNote;
    }

    public int getAgState() {
        return agState;
    }

    public void setAgState(int agState) {
        this.agState = agState;
    }

    public int getAgStateReturn() {
        return agStateReturn;
    }

    public void setAgStateReturn(int agStateReturn) {
        this.agStateReturn = agStateReturn;
    }

    public int getAgBatchNum() {
        return agBatchNum;
    }

    public void setAgBatchNum(int agBatchNum) {
        this.agBatchNum = agBatchNum;
    }

    public String getAgBatch() {
        return agBatch;
    }

    public void setAgBatch(String agBatch) {
        this.agBatch = agBatch;
    }

    public String getAgSupplierId() {
        return agSupplierId;
    }

    public void setAgSupplierId(String agSupplierId) {
        this.agSupplierId = agSupplierId;
    }

    public String getAgTaskId() {
        return agTaskId;
    }

    public void setAgTaskId(String agTaskId) {
        this.agTaskId = agTaskId;
    }

    public int getIsNewGoods() {
        return isNewGoods;
    }

    public void setIsNewGoods(int isNewGoods) {
        this.isNewGoods = isNewGoods;
    }

    public int getIsSample() {
        return isSample;
    }

    public void setIsSample(int isSample) {
        this.isSample = isSample;
    }

    public String getMaxAllowReturnNum() {
        return maxAllowReturnNum;
    }

    /**
     * Stores the text exactly as given, with no numeric check, so empty or non-digit strings pass
     * through unchanged.
     */
    public void setMaxAllowReturnNum(String maxAllowReturnNum) {
        this.maxAllowReturnNum = maxAllowReturnNum;
    }

    public String getApplyGoodsId() {
        return applyGoodsId;
    }

    public void setApplyGoodsId(String applyGoodsId) {
        this.applyGoodsId = applyGoodsId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }


    public int getCheckSkuNum() {
        return checkSkuNum;
    }

    public void setCheckSkuNum(int checkSkuNum) {
        this.checkSkuNum = checkSkuNum;
    }

    public String getCheckSkuNumId() {
        return checkSkuNumId;
    }

    public void setCheckSkuNumId(String checkSkuNumId) {
        this.checkSkuNumId = checkSkuNumId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getFollowKind() {
        return followKind;
    }

    public void setFollowKind(String followKind) {
        this.followKind = followKind;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * Keeps the reference without copying, so the caller and this line share one GoodsBean.
     */
    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public int getGoodsCheckNum() {
        return goodsCheckNum;
    }

    public void setGoodsCheckNum(int goodsCheckNum) {
        this.goodsCheckNum = goodsCheckNum;
    }

    public String getHaveRepState() {
        return haveRepState;
    }

    public void setHaveRepState(String haveRepState) {
        this.haveRepState = haveRepState;
    }

    public String getProduceDate() {
        return produceDate;
    }

    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getQualityKind() {
        return qualityKind;
    }

    public void setQualityKind(String qualityKind) {
        this.qualityKind = qualityKind;
    }

    public int getQualityReport() {
        return qualityReport;
    }

    public void setQualityReport(int qualityReport) {
        this.qualityReport = qualityReport;
    }

    public String getRemainId() {
        return remainId;
    }

    public void setRemainId(String remainId) {
        this.remainId = remainId;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public String getReportArea() {
        return reportArea;
    }

    public void setReportArea(String reportArea) {
        this.reportArea = reportArea;
    }

    public String getReportRealBatch() {
        return reportRealBatch;
    }

    public void setReportRealBatch(String reportRealBatch) {
        this.reportRealBatch = reportRealBatch;
    }

    public int getReportReturnNum() {
        return reportReturnNum;
    }

    /**
     * No bound against maxAllowReturnNum or remainNum is enforced, so any int, including a
     * negative one, is accepted.
     */
    public void setReportReturnNum(int reportReturnNum) {
        this.reportReturnNum = reportReturnNum;
    }

    public String getReportSkucode() {
        return reportSkucode;
    }

    public void setReportSkucode(String reportSkucode) {
        this.reportSkucode = reportSkucode;
    }

    public String getReportSupplierCode() {
        return reportSupplierCode;
    }

    public void setReportSupplierCode(String reportSupplierCode) {
        this.reportSupplierCode = reportSupplierCode;
    }

    public int getSystemGoodsCheckNum() {
        return systemGoodsCheckNum;
    }

    /**
     * Stored independently of goodsCheckNum; the two may hold different values.
     */
    public void setSystemGoodsCheckNum(int systemGoodsCheckNum) {
        this.systemGoodsCheckNum = systemGoodsCheckNum;
    }

    public String getTwoCode() {
        return twoCode;
    }

    /**
     * Stores the value as given, and null is allowed.
     */
    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

}
